// Stands in for the HttpUtils2 service module: runs an httpjob's request on a background thread and hands the finished job back on the UI thread.
package pritevia.app;

import anywheresoftware.b4a.BA;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static void  _submitjob(final httpjob _job) {
BA.submitRunnable(new Runnable() {
public void run() {
_job.execute();
_completejob(_job);
}
}, null, 0);
}
/** Raises JobDone(job) on the job's target, which also resumes a Wait For JobDone on that job. */
public static void  _completejob(httpjob _job) {
_job.targetBA().raiseEventFromDifferentThread(_job, null, 0, "jobdone", false, new Object[] {_job});
}
}
