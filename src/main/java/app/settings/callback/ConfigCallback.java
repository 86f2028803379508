/*
 * Callback that receives a ThreadNames value once a setting is applied.
 */
package app.settings.callback;

import app.threads.ThreadNames;

public interface ConfigCallback
{
    void onSettingApplied(ThreadNames config);
}
