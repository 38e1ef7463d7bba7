/*
 * Shows one text entry chosen by number. setDataByBundle reads the "description" string from the
 * Bundle stored under the launching intent's "bundle" extra and parses it into CHON. onCreate then
 * maps CHON to a title string for the action bar and a body string for the justified text view.
 * The options menu adds a copy item that opens a dialog; when confirmed, the dialog copies the
 * current action-bar title plus the body text to the clipboard and opens the Google Translate web
 * page. onCreate must call setDataByBundle before the switch, because CHON stays 0 until then and
 * 0 matches no case.
 */
package com.example.nautical_calculating;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.codesgood.views.JustifiedTextView;

public class colregs_intent extends AppCompatActivity {
    /**
     * Holds the body text view. onCreate fills it, and the copy dialog later reads its text back,
     * so the copied body is whatever onCreate set.
     */
    JustifiedTextView justifiedTextView;
    /**
     * Raw "description" string from the launch bundle, kept as the source that setDataByBundle
     * parses into CHON.
     */
    private String noidung;
    /**
     * Selects which title and body pair onCreate displays. Values 1 to 38 map to the COLREG_Dieu1
     * through COLREG_Dieu38 strings, and 39 to 42 map to COLREG_Phuluc1 through COLREG_Phuluc4. It
     * is 0 until setDataByBundle runs.
     */
    private int CHON;

    /**
     * Passes the base context through LocaleHelper.onAttach before the activity attaches it, so
     * later getString calls and the configuration locale read in the copy dialog come from the
     * returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Inflates the layout, enables the up arrow, loads CHON from the intent, finds the text view,
     * then fills the title and body from CHON. The view lookup must come before the switch because
     * every case writes to justifiedTextView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colregs_intent);

        // Relies on the theme supplying an action bar; the title calls in the switch use the same
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the switch because it sets CHON. If the intent lacks the bundle, or its
        // description is not a decimal integer, it throws here and onCreate stops.
        setDataByBundle();
        justifiedTextView = findViewById(R.id.JustifiedTextView_Colreg);

        // Each case sets the action-bar title from the _tit string and the body from the matching
        // _1 string; for example, CHON 7 shows COLREG_Dieu7_tit and COLREG_Dieu7_1. A value
        // outside 1 to 42 matches no case, so neither the title nor the text is changed here.
        switch (CHON) {
            case 1:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu1_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu1_1));
                break;
            case 2:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu2_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu2_1));
                break;
            case 3:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu3_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu3_1));
                break;
            case 4:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu4_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu4_1));
                break;
            case 5:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu5_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu5_1));
                break;
            case 6:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu6_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu6_1));
                break;
            case 7:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu7_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu7_1));
                break;
            case 8:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu8_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu8_1));
                break;

            case 9:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu9_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu9_1));
                break;
            case 10:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu10_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu10_1));
                break;
            case 11:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu11_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu11_1));
                break;
            case 12:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu12_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu12_1));
                break;
            case 13:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu13_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu13_1));
                break;
            case 14:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu14_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu14_1));
                break;
            case 15:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu15_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu15_1));
                break;
            case 16:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu16_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu16_1));
                break;
            case 17:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu17_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu17_1));
                break;
            case 18:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu18_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu18_1));
                break;
            case 19:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu19_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu19_1));
                break;

            case 20:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu20_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu20_1));
                break;
            case 21:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu21_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu21_1));
                break;
            case 22:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu22_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu22_1));
                break;
            case 23:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu23_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu23_1));
                break;
            case 24:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu24_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu24_1));
                break;

            case 25:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu25_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu25_1));
                break;
            case 26:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu26_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu26_1));
                break;
            case 27:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu27_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu27_1));
                break;
            case 28:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu28_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu28_1));
                break;

            case 29:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu29_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu29_1));
                break;
            case 30:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu30_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu30_1));
                break;
            case 31:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu31_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu31_1));
                break;
            case 32:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu32_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu32_1));
                break;
            case 33:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu33_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu33_1));
                break;

            case 34:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu34_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu34_1));
                break;
            case 35:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu35_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu35_1));
                break;
            case 36:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu36_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu36_1));
                break;
            case 37:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu37_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu37_1));
                break;
            case 38:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Dieu38_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Dieu38_1));
                break;


            // From 39 on, the cases switch to the Phuluc strings, offset by 38: case 39 shows
            // COLREG_Phuluc1, and so on up to case 42 showing COLREG_Phuluc4.
            case 39:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Phuluc1_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Phuluc1_1));
                break;
            case 40:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Phuluc2_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Phuluc2_1));
                break;
            case 41:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Phuluc3_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Phuluc3_1));
                break;
            case 42:
                getSupportActionBar().setTitle(getString(R.string.COLREG_Phuluc4_tit));
                justifiedTextView.setText(getString(R.string.COLREG_Phuluc4_1));
                break;
        }

    }

    /**
     * Adds the menu_copy items to the action bar, then lets the superclass decide the return
     * value, which controls whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_copy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles menuCopy itself by building and showing a confirmation dialog; every other item id
     * falls to the default case and goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuCopy:

                AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
                // Both title strings are read up front, so the choice below only needs the current
                // language code.
                String titleEn = getString(R.string.lblTranslate);
                String titleVi = getString(R.string.lblTranslate3);
                String hienthi="";

                // Picks the dialog title by language: when the configuration locale's language
                // code is "vi", lblTranslate3 is used; for any other code, such as "en",
                // lblTranslate is used.
                String language = getResources().getConfiguration().locale.getLanguage();
                if ("vi".equals(language)) {
                    hienthi=titleVi;
                } else {
                    hienthi=titleEn;
                }

                aBuilder.setTitle(hienthi);
                // On confirm, copies the text and then opens the translator page. The clipboard
                // write comes first so the text is already there to paste when the page opens.
                aBuilder.setPositiveButton(getString(R.string.lblTieudeDV15a_4), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //Sao chép vào clipboard
                        String textcopy=getSupportActionBar().getTitle() + "\n" + justifiedTextView.getText();
                        // The clip holds the action-bar title, one newline and the body as
                        // currently displayed; for CHON 1 that is the COLREG_Dieu1_tit text, a
                        // line break, then the COLREG_Dieu1_1 text. It is stored as plain text
                        // labelled "Copy" and replaces the current primary clip.
                        ClipboardManager clipboardManager= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("Copy",textcopy);
                        clipboardManager.setPrimaryClip(clipData);
                        // The long toast confirms the copy before the translator page takes over
                        // the screen.
                        Toast.makeText(colregs_intent.this, getString(R.string.lblTranslateCopy), Toast.LENGTH_LONG).show();

                        //Mở trình duyệt đến goolge dịch
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String strURL="https://translate.google.com/";
                        // Opens the Google Translate web page through an ACTION_VIEW intent.
                        // startActivity throws ActivityNotFoundException if no installed app can
                        // handle it.
                        intent.setData(Uri.parse(strURL));
                        startActivity(intent);
                    }
                });
                // The negative button only cancels the dialog; nothing is copied and no page is
                // opened.
                aBuilder.setNegativeButton(getString(R.string.lblTieudeDV15a_5), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                aBuilder.show();

                // The break leads to the shared return below, while the default case returns the
                // superclass result directly.
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return false;
    }


    /**
     * Reads the Bundle under the "bundle" extra and parses its "description" string as a decimal
     * int: "7" gives CHON 7, and "39" gives CHON 39. A missing bundle makes bundle.getString throw
     * NullPointerException, and a missing or non-numeric description makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void setDataByBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        String title = bundle.getString("title");
        String description = bundle.getString("description");
        noidung = description;
        CHON = Integer.valueOf(noidung);
    }

    /**
     * The up arrow behaves like the back button, closing this screen the same way; returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
