package in.zalbelor.kdgaugeview;

import anywheresoftware.b4a.BA;

public class R {
    public static final class styleable {
        public static int[] kdgaugeview = {
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_maxSpeed", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_minSpeed", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speed", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speed_limit", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_animationTime", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurement", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedTextSize", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurementTextSize", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedLimitTextSize", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedDialRingWidth", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedDialRingInnerPadding", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialActiveColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialInactiveColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialSpeedColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialSpeedAlertColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_subDivisionCircleColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_divisionCircleColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedTextColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurementTextColor", "styleable", BA.packageName),
                BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedLimitTextColor", "styleable", BA.packageName)
        };
        public static int kdgaugeview_maxSpeed = BA.applicationContext.getResources().getIdentifier("kdgaugeview_maxSpeed", "styleable", BA.packageName);
        public static int kdgaugeview_minSpeed = BA.applicationContext.getResources().getIdentifier("kdgaugeview_minSpeed", "styleable", BA.packageName);
        public static int kdgaugeview_speed = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speed", "styleable", BA.packageName);
        public static int kdgaugeview_speed_limit = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speed_limit", "styleable", BA.packageName);
        public static int kdgaugeview_animationTime = BA.applicationContext.getResources().getIdentifier("kdgaugeview_animationTime", "styleable", BA.packageName);
        public static int kdgaugeview_unitOfMeasurement = BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurement", "styleable", BA.packageName);
        public static int kdgaugeview_speedTextSize = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedTextSize", "styleable", BA.packageName);
        public static int kdgaugeview_unitOfMeasurementTextSize = BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurementTextSize", "styleable", BA.packageName);
        public static int kdgaugeview_speedLimitTextSize = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedLimitTextSize", "styleable", BA.packageName);
        public static int kdgaugeview_speedDialRingWidth = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedDialRingWidth", "styleable", BA.packageName);
        public static int kdgaugeview_speedDialRingInnerPadding = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedDialRingInnerPadding", "styleable", BA.packageName);
        public static int kdgaugeview_dialActiveColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialActiveColor", "styleable", BA.packageName);
        public static int kdgaugeview_dialInactiveColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialInactiveColor", "styleable", BA.packageName);
        public static int kdgaugeview_dialSpeedColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialSpeedColor", "styleable", BA.packageName);
        public static int kdgaugeview_dialSpeedAlertColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_dialSpeedAlertColor", "styleable", BA.packageName);
        public static int kdgaugeview_subDivisionCircleColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_subDivisionCircleColor", "styleable", BA.packageName);
        public static int kdgaugeview_divisionCircleColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_divisionCircleColor", "styleable", BA.packageName);
        public static int kdgaugeview_speedTextColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedTextColor", "styleable", BA.packageName);
        public static int kdgaugeview_unitOfMeasurementTextColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_unitOfMeasurementTextColor", "styleable", BA.packageName);
        public static int kdgaugeview_speedLimitTextColor = BA.applicationContext.getResources().getIdentifier("kdgaugeview_speedLimitTextColor", "styleable", BA.packageName);
    }
}
