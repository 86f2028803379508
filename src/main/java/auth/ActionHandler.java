/*
 * Handles an action described by an Intent together with a Bundle.
 */
package auth;

import android.content.Intent;
import android.os.Bundle;

public interface ActionHandler {
    void handle(Intent intent, Bundle reason);
}
