// Stand-in for the Facebook Android SDK's CallbackManager (Facebook sign-in can't be had here).
// The stand-in's LoginManager answers at once, so no activity result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			// Always false in this stub; the Facebook SDK's manager passes login results on to
			// registered callbacks.
			return (requestCode, resultCode, data) -> false;
		}
	}
}
