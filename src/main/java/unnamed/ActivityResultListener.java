package unnamed;

import android.content.Intent;

/**
 * Handed each result that BaseActivity receives.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
