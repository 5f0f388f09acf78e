/*
 * Callback that receives the text reply of LoginTask on the main thread.
 */
package cmsb.cmsbcalculs.asynctasks;

public interface IStringResTaskCompleted {
    void onIStringResTaskCompleted(String res);
}
