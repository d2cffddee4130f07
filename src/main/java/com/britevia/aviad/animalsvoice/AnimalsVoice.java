/*
 * Plays an animal sound and shows the animal's name when one of six image buttons is tapped, and
 * asks for confirmation before closing on Back. onCreate creates one MediaPlayer per sound and
 * registers the activity itself as the click listener of each button. onClick matches the tapped
 * view's id to choose the player and the label, and onDestroy releases the players. The player
 * fields are shared state, so onClick relies on onCreate having filled them first.
 */
package com.britevia.aviad.animalsvoice;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class AnimalsVoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each player is created once in onCreate and reused for every tap on its button, not
     * recreated per click.
     */
    MediaPlayer soundcow;
    MediaPlayer soundcat;
    MediaPlayer sounddog;
    MediaPlayer soundchicken;
    MediaPlayer soundhorse;
    MediaPlayer soundfrog;
    MediaPlayer soundbeep;

    /**
     * Replaces the default immediate close with a YES/NO dialog; only YES calls finish, which ends
     * the activity and later brings onDestroy.
     */
    public void onBackPressed() {

        AlertDialog dialog = new AlertDialog.Builder(AnimalsVoice.this).create();
        dialog.setTitle(" WAIT!! ");
        dialog.setMessage(" ARE YOU SURE YOU WANT TO QUIT ?? ");
        dialog.setButton(dialog.BUTTON_POSITIVE, "YES",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        // The NO listener does nothing itself; pressing the button closes the dialog and the
        // activity stays open.
        dialog.setButton(dialog.BUTTON_NEGATIVE, "NO",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they search this
        // content view.
        setContentView(R.layout.activity_animals_voice);
        soundcow = MediaPlayer.create(this, R.raw.cow);
        soundcat = MediaPlayer.create(this, R.raw.cat);
        sounddog = MediaPlayer.create(this, R.raw.dog);
        soundchicken = MediaPlayer.create(this, R.raw.chicken);
        soundhorse = MediaPlayer.create(this, R.raw.horse);
        soundfrog = MediaPlayer.create(this, R.raw.frog);

        // All six buttons share this activity as their one listener, so onClick has to tell them
        // apart by view id.
        ImageButton catBtn = (ImageButton)findViewById(R.id.cat);
        catBtn.setOnClickListener(this);

        ImageButton dogBtn = (ImageButton)findViewById(R.id.dog);
        dogBtn.setOnClickListener(this);

        ImageButton cowBtn = (ImageButton)findViewById(R.id.cow);
        cowBtn.setOnClickListener(this);

        ImageButton chickenBtn = (ImageButton)findViewById(R.id.chicken);
        chickenBtn.setOnClickListener(this);

        ImageButton horseBtn = (ImageButton)findViewById(R.id.horse);
        horseBtn.setOnClickListener(this);

        ImageButton frogBtn = (ImageButton)findViewById(R.id.frog);
        frogBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The players hold native audio; onCreate makes new ones if the activity comes back.
        soundcow.release();
        soundcat.release();
        sounddog.release();
        soundchicken.release();
        soundhorse.release();
        soundfrog.release();
        super.onDestroy();
    }

    /**
     * Checks the view id against each button id in turn; an id matching none leaves sound and text
     * unchanged. For example, tapping R.id.frog starts soundfrog and sets the label to "Frog".
     */
    public void onClick(View v){
        if(v.getId() == R.id.cat){
            // Every branch writes to the same text view, so it shows only the most recently tapped
            // animal.
            TextView animal = (TextView)findViewById(R.id.textView);
            soundcat.start();
            animal.setText("Cat");

        }
        else if(v.getId() == R.id.dog){
            TextView animal = (TextView)findViewById(R.id.textView);
            sounddog.start();
            animal.setText("Dog");
        }
        else if(v.getId() == R.id.chicken){
            TextView animal = (TextView)findViewById(R.id.textView);
            soundchicken.start();
            animal.setText("Chicken");
        }
        else if(v.getId() == R.id.cow){
            TextView animal = (TextView)findViewById(R.id.textView);
            soundcow.start();
            animal.setText("Cow");
        }
        else if(v.getId() == R.id.horse){
            TextView animal = (TextView)findViewById(R.id.textView);
            soundhorse.start();
            animal.setText("Horse");
        }
        else if(v.getId() == R.id.frog){
            TextView animal = (TextView)findViewById(R.id.textView);
            soundfrog.start();
            animal.setText("Frog");
        }
    }
}
