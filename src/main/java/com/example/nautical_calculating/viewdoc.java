/*
 * Displays a PDF stored in the app's assets with the barteksc PDFView library and lets the menu
 * reload it in different ways. onCreate picks Vietnamese or English prompt texts from the current
 * locale, then setDataByBundle reads the file name from the launching Intent and loads the
 * document vertically from page 0. Each menu choice reloads the whole document through one of the
 * loadPDF methods. Those methods read the shared data field for the asset name and the quayngang
 * field for the scroll direction, so a page jump or page filter keeps the orientation chosen last.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class viewdoc extends AppCompatActivity implements OnPageChangeListener {
    /**
     * Full asset name including the .pdf suffix; set once in setDataByBundle and reused by every
     * later reload.
     */
    String data = "";
    PDFView pdfView;
    String m_Text;
    String toitrang;
    String taitrang;
    String canhbao;
    /**
     * true means pages scroll horizontally; the two orientation menu items set it and the two page
     * dialogs reuse it.
     */
    boolean quayngang = false;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewdoc);

        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Only a language code of exactly "vi" selects the Vietnamese prompts; any other locale
        // falls back to English.
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            toitrang = "Nhập số thứ tự trang";
            taitrang = "Nhập số thứ tự các trang theo định dạng";
            canhbao = "Dữ liệu nhập chưa đúng";
        } else {
            toitrang = "Enter the page number";
            taitrang = "Input page numbers in the format";
            canhbao = "Input data is invalid";
        }
        setDataByBundle();

    }

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setDataByBundle() {


        // The Intent must carry a Bundle under "bundle" holding a "description" string. That
        // string becomes both the action bar title and the asset name without its extension, so a
        // description of "abc" loads "abc.pdf".
        Bundle bundle = getIntent().getBundleExtra("bundle");

        // The title entry is read, but its value is not kept.
        bundle.getString("title");

        String dataPDF = bundle.getString("description");
        data = dataPDF + ".pdf";
        getSupportActionBar().setTitle(dataPDF);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdfView.setMaxZoom(80);
        pdfView.setMinZoom(0);
        pdfView.fromAsset(data).enableSwipe(true).swipeHorizontal(false).enableDoubletap(false).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(false).spacing(1).load();
    }

    /**
     * Parses each page number counted from 1 into the viewer's index counted from 0, for example
     * {"1","2","3"} gives {0,1,2}. A blank or
     * space-padded piece such as " 2" throws NumberFormatException, which the caller turns into a
     * toast.
     */
    private int[] convert(String[] a) {
        int[] arr = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            arr[i] = Integer.parseInt(a[i]) - 1;
        }
        return arr;
    }

    private void loadPDF_quay(boolean lq) {

        // Each reload looks up the view again and rebuilds the document from the asset, starting
        // at page 0.
        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.fromAsset(data).enableSwipe(true).swipeHorizontal(lq).enableDoubletap(false).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(false).spacing(1).load();
    }

    /**
     * trang is a zero-based page index; the go-to dialog subtracts 1 before calling, so typing 5
     * opens the fifth page as index 4.
     */
    private void loadPDF(int trang, boolean lq) {

        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.fromAsset(data).enableSwipe(true).swipeHorizontal(lq).enableDoubletap(false).defaultPage(trang).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(false).spacing(1).load();
    }

    /**
     * pages(ct) limits the viewer to the listed zero-based pages in that order; the next reload
     * through either of the other two methods shows the whole document again.
     */
    private void loadPDF_array(int[] ct, boolean lq) {

        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.fromAsset(data).pages(ct).enableSwipe(true).swipeHorizontal(lq).enableDoubletap(false).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(false).spacing(1).load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.pdf_doc:
                quayngang = false;
                loadPDF_quay(quayngang);
                break;
            case R.id.pdf_gotoPage:
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(toitrang);
                final EditText input2 = new EditText(this);
                // The number input type keeps the keyboard numeric, but an empty entry still fails
                // Integer.valueOf and ends in the warning toast.
                input2.setInputType(InputType.TYPE_CLASS_NUMBER);
                alert.setView(input2);

                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            m_Text = input2.getText().toString();
                            int trang = Integer.valueOf(m_Text);
                            loadPDF(trang - 1, quayngang);
                        } catch (Exception e) {
                            Toast.makeText(viewdoc.this, canhbao, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();

                break;
            case R.id.pdf_loadPage:
                AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
                alert1.setTitle(taitrang);

                final EditText input = new EditText(this);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setHint("ex: 1,2,3...");
                alert1.setView(input);

                alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            m_Text = input.getText().toString();
                            // String.split drops trailing empty pieces, so "1,2," gives {"1","2"},
                            // while an empty entry gives {""}, which convert cannot parse.
                            String[] s = m_Text.split(",");
                            int[] view = convert(s);
                            loadPDF_array(view, quayngang);
                        } catch (Exception e) {
                            Toast.makeText(viewdoc.this, canhbao, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert1.show();
                break;
            case R.id.pdf_ngang:
                quayngang = true;
                loadPDF_quay(quayngang);
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPageChanged(int i, int i1) {
    }
}
