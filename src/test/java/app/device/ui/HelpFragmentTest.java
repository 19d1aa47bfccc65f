/*
 * Checks the help screen reached from the Device tab: the question list, one answer opened in
 * place, and the two-step back of the top bar.
 */
package app.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.AppRun;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {
    @Test
    public void aQuestionShowsItsAnswerAndBackReturnsToTheListThenCloses() throws Exception {
        Application app = AppRun.reset();
        HomeActivity home = AppRun.start();
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        AppRun.idle();
        AppRun.tap(home, R.id.cl_help);
        ContentActivity help = AppRun.openStarted();
        RecyclerView questions = help.findViewById(R.id.rv_question);
        // Five questions are expected; changing the question set means changing this count.
        assertEquals(5, questions.getAdapter().getItemCount());
        TextView title = help.findViewById(R.id.tv_title);

        // Child 1 is the second row, so its strings are question2 and answer2; the title switches
        // to the question while the list hides and the answer shows.
        questions.getChildAt(1).performClick();
        AppRun.idle();
        assertEquals(app.getString(R.string.question2), title.getText().toString());
        assertEquals(app.getString(R.string.answer2), ((TextView) help.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, help.findViewById(R.id.cl_question).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.cl_answer).getVisibility());

        // The first back tap only swaps the answer for the list and restores the help title; the
        // second finishes the activity.
        AppRun.tap(help, R.id.tv_topbar_left);
        assertEquals(View.VISIBLE, help.findViewById(R.id.cl_question).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.cl_answer).getVisibility());
        assertEquals(app.getString(R.string.help_callback), title.getText().toString());
        assertFalse(help.isFinishing());
        AppRun.tap(help, R.id.tv_topbar_left);
        assertTrue(help.isFinishing());
    }
}
