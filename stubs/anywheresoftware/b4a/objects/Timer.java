// Stand-in for the B4A runtime's Timer: raises <EventName>_Tick every interval ms while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    /**
     * Interval is fixed here; B4A's Timer also has a settable Interval property.
     */
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        if (value) schedule(++generation);
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(() -> {
            if (!enabled || gen != generation) return;
            schedule(gen);
            ba.raiseEvent2(this, false, eventName, false);
        }, interval);
    }
}
