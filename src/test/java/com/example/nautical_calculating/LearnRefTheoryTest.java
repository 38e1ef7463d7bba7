/*
 * Checks the theory lesson list and the PDF viewer it opens. A list row click yields the next
 * Intent, which is rebuilt into viewdoc. Menu items then open input dialogs. The helper types into
 * each dialog and confirms it. The PDFView is read back for its page state, including its current
 * page, chosen pages and swipe direction.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LearnRefTheoryTest {

    /**
     * Clicks a row through its item listener and returns the Intent that click started.
     */
    private static Intent lesson(theory screen, int row) {
        ListView list = screen.findViewById(R.id.lvLessons);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static viewdoc openFirstLesson() {
        theory screen = Robolectric.buildActivity(theory.class).setup().get();
        return Robolectric.buildActivity(viewdoc.class, lesson(screen, 0)).setup().get();
    }

    /**
     * The dialog's input is the first child of the AppCompat custom frame. This breaks if the
     * EditText is wrapped in another layout. The looper is idled so the confirm handler's effects
     * show before the caller asserts.
     */
    private static void answer(viewdoc doc, int menuId, String text) {
        doc.onOptionsItemSelected(new RoboMenuItem(menuId));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLessonOpensItsPdfAndTheOtherLessonsOpenTheWebPage() {
        theory screen = Robolectric.buildActivity(theory.class).setup().get();
        // Only row 0 opens a PDF; row 3 starts ws.
        assertEquals(ws.class.getName(), lesson(screen, 3).getComponent().getClassName());

        viewdoc doc = openFirstLesson();
        PDFView pdf = doc.findViewById(R.id.pdfView);
        String title = doc.getString(R.string.lblTheory_TDD_hinhhoc);
        assertEquals(title, doc.getSupportActionBar().getTitle());
        // The asset name is the lesson title plus ".pdf", so renaming the title string also needs
        // the asset renamed. The file is expected to have 3 pages and to open on page 0.
        assertEquals(title + ".pdf", pdf.getAsset());
        assertEquals(3, pdf.getPageCount());
        assertEquals(0, pdf.getCurrentPage());
    }

    @Test
    public void pdfMenuGoesToAPageShowsChosenPagesTurnsAndRejectsBadInput() {
        viewdoc doc = openFirstLesson();
        PDFView pdf = doc.findViewById(R.id.pdfView);
        // Input page numbers start at 1, PDFView pages at 0: "3" goes to page 2.
        answer(doc, R.id.pdf_gotoPage, "3");
        assertEquals(2, pdf.getCurrentPage());

        // pdf_ngang switches to horizontal swipe.
        doc.onOptionsItemSelected(new RoboMenuItem(R.id.pdf_ngang));
        assertTrue(pdf.isSwipeHorizontal());
        // "1,3" reloads only pages 0 and 2, keeping the horizontal swipe.
        answer(doc, R.id.pdf_loadPage, "1,3");
        assertArrayEquals(new int[]{0, 2}, pdf.getPages());
        assertTrue(pdf.isSwipeHorizontal());

        // Any space in the list, or an empty page number, is rejected with the same toast and
        // leaves the PDF as it was.
        answer(doc, R.id.pdf_loadPage, "1, 3");
        assertEquals("Input data is invalid", ShadowToast.getTextOfLatestToast());
        answer(doc, R.id.pdf_gotoPage, "");
        assertEquals("Input data is invalid", ShadowToast.getTextOfLatestToast());
        // pdf_doc reloads all pages: getPages is null again and the count is back to 3.
        doc.onOptionsItemSelected(new RoboMenuItem(R.id.pdf_doc));
        assertEquals(null, pdf.getPages());
        assertEquals(3, pdf.getPageCount());
    }
}
