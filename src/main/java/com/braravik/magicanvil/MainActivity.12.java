package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.mainui.SessionHolder;
import c.b.a.a.a.c_2;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
    public ImageView iconSlot001;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView label027;
    public Dialog loadingDialog;
    public ImageView cur1;
    public Button actionButton;
    public TextView label027_alt;
    public ImageView cardImageFour;
    public ImageView clanImage;
    public ImageView iconSlot155;
    public int counter = 0;
    public int premiumLevel = 0;

    public void refreshStatus() {
        int premiumTime = (int) this.prefs.getLong("premiumbitis", -1L);
        int goldenMattockTime = this.prefs.getInt("goldenmattockbitis", -1);
        if (goldenMattockTime < 0) {
            this.label027_alt.setVisibility(View.INVISIBLE);
            this.cur1.setVisibility(View.INVISIBLE);
            this.prefsEditor.putInt("goldenmattock", -1);
            this.prefsEditor.commit();
        }
        int valkyrieTopTime = this.prefs.getInt("valkyrietopbitis", -1);
        if (valkyrieTopTime < 0) {
            this.cardImageFour.setVisibility(View.INVISIBLE);
        } else {
            this.cardImageFour.setVisibility(0);
            this.cardImageFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("valkyrietopbitis", -1) + " gün kaldı. %8 Exp Artışı sağlar.", 0).show();
                }
            });
        }
        int valkyrieHelmetTime = this.prefs.getInt("valkyriehelmetbitis", -1);
        if (valkyrieHelmetTime < 0) {
            this.clanImage.setVisibility(View.INVISIBLE);
        } else {
            this.clanImage.setVisibility(0);
            this.clanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("valkyriehelmetbitis", -1) + " gün kaldı %2 Exp Artışı sağlar.", 0).show();
                }
            });
        }
        int pathosLeftTime = this.prefs.getInt("pathosleftbitis", -1);
        if (pathosLeftTime < 0) {
            this.iconSlot155.setVisibility(View.INVISIBLE);
        } else {
            this.iconSlot155.setVisibility(0);
            this.iconSlot155.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("pathosleftbitis", -1) + " gün kaldı. %5 Attack artışı sağlar.", 0).show();
                }
            });
        }
        int pathosRightTime = this.prefs.getInt("pathosrightbitis", -1);
        if (pathosRightTime < 0) {
            this.iconSlot001.setVisibility(View.INVISIBLE);
        } else {
            this.iconSlot001.setVisibility(0);
            this.iconSlot001.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("pathosrightbitis", -1) + " gün kaldı. %5 Attack artışı sağlar.", 0).show();
                }
            });
        }
        if (this.prefs.getLong("premiumbitis", 0) < 0) {
            this.prefsEditor.putLong("premiumbitis", 0);
            this.prefsEditor.putInt("premiumtipi", 0);
            this.prefsEditor.commit();
            this.premiumLevel = 0;
        }
        // The premium tier decides how many item slots the inn offers
        switch (this.premiumLevel) {
            case 0:
                this.prefsEditor.putLong("premiumbitis", 0);
                this.prefsEditor.putInt("innmaxitemslot", 26);
                this.prefsEditor.commit();
                break;
            case 1:
                this.label027.setText(premiumTime + " Gün Bronze Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 51);
                this.prefsEditor.commit();
                break;
            case 2:
                this.label027.setText(premiumTime + " Gün Silver Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 76);
                this.prefsEditor.commit();
                break;
            case 3:
                this.label027.setText(premiumTime + " Gün Gold Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 4:
                this.label027.setText(premiumTime + " Gün DC Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 5:
                this.label027.setText(premiumTime + " Gün EXP Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 6:
                this.label027.setText(premiumTime + " Gün SW Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
        }
        if (this.prefs.getLong("vipkeybitis", 0) <= 0) {
            return;
        }
        // An active VIP key adds 50 extra inn slots
        this.prefsEditor.putInt("innmaxitemslot", this.prefs.getInt("innmaxitemslot", 26) + 50);
        this.prefsEditor.commit();
    }

    public void innitemigerikoy(View v) {
        String hashs = "" + v.getTag().toString().split("#")[2];
        if (this.prefs.getInt("innslot" + Short.parseShort(hashs) + "count", 0) != 0) {
            // Look for a free inventory slot
            boolean hasEmptyItemSlot = false;
            for (int slot = 1; slot < 33; slot++) {
                if (this.prefs.getInt("itemslot" + slot + "count", 0) == 0) {
                    hasEmptyItemSlot = true;
                    break;
                }
            }
            if (hasEmptyItemSlot) {

                e.b.c_2 userCommand = new e.b.c_2();

                try {
                    userCommand.w("itemslot", Short.parseShort(hashs));
                } catch (e.b.b_2 e) {
                    e.printStackTrace();
                }

                if (!this.loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.show();
                }

                SessionHolder.connection.send(SessionHolder.RequestBuilder.create(""), userCommand);
                return;
            }
            Toast.makeText(this, "Inventory dolu!", 1).show();
            return;
        }
        Toast.makeText(this, "Bu itemi daha önce kaldırmışsın.", 0).show();
    }

    public void itemicikart(View v) {
        String itemslot = v.getTag().toString();
        if (this.prefs.getInt("inventoryslot" + itemslot + "count", 0) != 0) {
            // Look for a free inventory slot
            boolean canmove = false;
            for (int i = 1; i < 33; i++) {
                if (this.prefs.getInt("itemslot" + i + "count", 0) == 0) {
                    canmove = true;
                    break;
                }
            }
            if (canmove) {
                e.b.c_2 userCommand = new e.b.c_2();

                try {
                    userCommand.y("itemslot", itemslot);
                } catch (e.b.b_2 e) {
                    e.printStackTrace();
                }

                if (!this.loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.show();
                }

                SessionHolder.connection.send(SessionHolder.RequestBuilder.create(""), userCommand);
                return;
            }
            Toast.makeText(this, "Inventory dolu.", 0).show();
        }
    }

}
