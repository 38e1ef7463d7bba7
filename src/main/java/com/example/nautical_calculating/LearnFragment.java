/*
 * Builds a screen of seven image buttons, each of which starts its own activity when clicked and
 * shows a different picture while it is being touched. onCreateView inflates fragment_learn, finds
 * each button by id, hands it to its Image* helper to attach a touch listener, and then attaches a
 * click listener that starts the matching activity. The touch listeners return false, so they
 * never consume the event and the button's normal click handling still runs; this is what lets one
 * button carry both listeners. All seven helpers show the same pressed image, rong_nut, and differ
 * only in the normal image they restore.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class LearnFragment extends Fragment {
    /**
     * Set each time onCreateView runs; the click listeners below start activities through these
     * buttons, and the touch helpers get them passed in as parameters.
     */
    ImageButton imageButtonColreg, imageButtonThonghieu, imageButtonPhaotieu, imageButtonTudien, imageButtonConv, imageButtonDownload, imageButtonDenbien;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true here would add it twice.
        View learn = inflater.inflate(R.layout.fragment_learn, container, false);
        imageButtonColreg = (ImageButton) learn.findViewById(R.id.imageButton_colreg);
        // Each helper is called right after its lookup, so the layout must contain every one of
        // these ids; a missing id gives null, and the helper's setOnTouchListener call then throws
        // NullPointerException.
        ImageColreg(imageButtonColreg);
        imageButtonThonghieu = (ImageButton) learn.findViewById(R.id.imageButton_thonghieu);
        ImageThonghieu(imageButtonThonghieu);
        imageButtonPhaotieu = (ImageButton) learn.findViewById(R.id.imageButton_phaotieu);
        ImagePhaotieu(imageButtonPhaotieu);
        imageButtonTudien = (ImageButton) learn.findViewById(R.id.imageButton_tudien);
        ImageTudien(imageButtonTudien);
        imageButtonConv = (ImageButton) learn.findViewById(R.id.imageButton_conv);
        ImageConv(imageButtonConv);
        imageButtonDownload = (ImageButton) learn.findViewById(R.id.imageButton_download);
        ImageDownload(imageButtonDownload);
        imageButtonDenbien = (ImageButton) learn.findViewById(R.id.imageButton_denbien);
        ImageDenbien(imageButtonDenbien);
        // getActivity() is the host activity and is non-null here, because the button can only be
        // clicked while the fragment's view is attached.
        imageButtonColreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), colregs2.class);
                startActivity(i);
            }
        });
        imageButtonThonghieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), signaling.class);
                startActivity(i);
            }
        });
        imageButtonPhaotieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from building the intent or starting phao is caught and dropped,
                // so a failed start leaves the screen as it is. The Colreg, Thonghieu and Denbien
                // buttons have no such guard, so a failure there propagates out of onClick.
                try {
                    Intent i = new Intent(getActivity(), phao.class);
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
        imageButtonTudien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), glossary.class);
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
        imageButtonConv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), unit_conv.class);
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
        // Although this button is held in imageButtonDownload, its click starts the theory
        // activity, and its touch image is conv_theory.
        imageButtonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), theory.class);
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
        imageButtonDenbien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the first two buttons, this start has no try/catch.
                Intent i = new Intent(getActivity(), lighthouses_main.class);
                startActivity(i);

            }
        });

        // The fragment manager attaches this view; the buttons found above live inside it.
        return learn;
    }
    /**
     * On every touch event it reloads both drawables and casts them to BitmapDrawable, so both
     * resources must be bitmaps; a vector or other drawable type would throw ClassCastException
     * inside onTouch. DOWN and MOVE show rong_nut, UP and CANCEL restore tudien_nut, and any other
     * action leaves the image as it is.
     */
    private void ImageTudien(final ImageButton imagetudien){
        imagetudien.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.tudien_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                // MOVE is included so the pressed image is reapplied on every move event, even
                // after the finger slides off the button; only UP or CANCEL brings the normal
                // image back.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagetudien.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagetudien.setImageBitmap(bitmap_normal);
                }
                // Returning false leaves the event unconsumed, so the button's own onTouchEvent
                // still runs and fires the click listener set in onCreateView on release;
                // returning true would stop every click on this button.
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien: rong_nut on DOWN or MOVE, imo_nut on UP or CANCEL, and false
     * returned so clicks still work.
     */
    private void ImageColreg(final ImageButton imagecolreg){
        imagecolreg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.imo_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagecolreg.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagecolreg.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien, restoring cohieu_nut on UP or CANCEL.
     */
    private void ImageThonghieu(final ImageButton imagethonghieu){
        imagethonghieu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.cohieu_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagethonghieu.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagethonghieu.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien, restoring phao_nut on UP or CANCEL.
     */
    private void ImagePhaotieu(final ImageButton imagephaotieu){
        imagephaotieu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.phao_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagephaotieu.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagephaotieu.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien, restoring conv_nut on UP or CANCEL.
     */
    private void ImageConv(final ImageButton imageconvert){
        imageconvert.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.conv_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imageconvert.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageconvert.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien, but the normal image is conv_theory, which matches the theory
     * activity that this button starts.
     */
    private void ImageDownload(final ImageButton imagedownload){
        imagedownload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.conv_theory);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagedownload.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagedownload.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }
    /**
     * Same steps as ImageTudien, restoring denbien_nut on UP or CANCEL.
     */
    private void ImageDenbien(final ImageButton imagedenbien){
        imagedenbien.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                Resources res = v.getContext().getResources();
                Drawable pressed = res.getDrawable(R.drawable.rong_nut);
                Drawable normal = res.getDrawable(R.drawable.denbien_nut);

                Bitmap bitmap_pressed = ((BitmapDrawable) pressed).getBitmap();
                Bitmap bitmap_normal = ((BitmapDrawable) normal).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imagedenbien.setImageBitmap(bitmap_pressed);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imagedenbien.setImageBitmap(bitmap_normal);
                }
                return false;
            }
        });
    }

}
