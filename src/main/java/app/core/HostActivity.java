/*
 * Activity base that gives each screen its own FragmentHelper; the helper first touches the
 * FragmentManager in beginTransaction.
 */
package app.core;

import android.app.Activity;

/**
 * Hosts the list fragments; fragmentHelper swaps them in the screen's fragment container.
 */
public class HostActivity extends Activity {

	protected final FragmentHelper fragmentHelper = new FragmentHelper(this);
}
