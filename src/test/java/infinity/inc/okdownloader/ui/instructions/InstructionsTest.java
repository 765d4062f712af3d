/*
 * Checks that the instructions button on the home screen adds InstructionsFragment to the
 * activity's fragment manager. It also checks that the view with id primary shows the first
 * instruction and that the action bar title becomes the instructions menu label. AppDriver.idle
 * runs the pending fragment transaction before the checks.
 */
package infinity.inc.okdownloader.ui.instructions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import infinity.inc.okdownloader.AppDriver;
import infinity.inc.okdownloader.MainActivity;
import infinity.inc.okdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @Test
    public void theInstructionsButtonOpensTheInstructions() {
        MainActivity activity = AppDriver.start(new Intent());
        activity.findViewById(R.id.home_download_instructions).performClick();
        AppDriver.idle();
        assertNotNull(AppDriver.find(activity.getSupportFragmentManager(), InstructionsFragment.class));
        assertEquals(activity.getString(R.string.instruction_1), ((TextView) activity.findViewById(R.id.primary)).getText().toString());
        assertEquals(activity.getString(R.string.menu_instructions), activity.getSupportActionBar().getTitle().toString());
    }
}
