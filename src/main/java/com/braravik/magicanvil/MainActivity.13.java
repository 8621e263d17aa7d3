package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import app.mainui.SessionHolder;
import lib.actionsheet.ActionSheet;
import net.request.RequestException;
import net.request.RequestParams;

import java.util.Map;

public class MainActivity extends Activity implements ActionSheet.ActionSheetListener, AdapterView.OnItemSelectedListener {
    public SharedPreferences prefs;

    public Context appContext;

    public ImageView avatarImage;

    public Dialog loadingDialog;

    public PercentRelativeLayout battleLayout;

    public PercentRelativeLayout detailPanel;

    public TextView accessoryText;

    public TextView busText;

    public ImageView accessoryIcon;

    public ImageView busIcon;

    public PercentRelativeLayout inventoryLayout;

    public ImageView trinaIcon;

    public ImageView trinaSelectedIcon;

    public ImageView upgradeResultIcon;

    public ImageView busSelectedIcon;

    public ImageView accessoryResultIcon;

    public ImageView accessorySelectedIcon;

    public ImageView thirdAccessoryIcon;

    public ImageView armorImage;

    public ImageView upgradeItemIcon;

    public ImageView bottomBarImage;

    public TextView accessoryNameText;

    public TextView upgradeItemNameText;

    public TextView firstAccessoryCountText;

    public TextView trinaCountText;

    public TextView upgradeResultCountText;

    public TextView infoText;

    public TextView accessoryResultCountText;

    public TextView upgradeItemCountText;

    public TextView secondAccessoryCountText;

    public TextView thirdAccessoryCountText;

    public TextView hintText;

    public PercentRelativeLayout itemSelectLayout;

    public Button sellButton;

    public Spinner filterSpinner;

    public ImageView cardImageThree;

    public Button moveButton;

    public int selectedCount;

    public int pendingIndex2;

    public int selectedIndex;

    public int lastSelectedId=0;

    public ImageView avatarViewTwo;

    public ImageView avatarViewThree;

    public ImageView avatarViewFour;

    public Button menuButton;

    public Button backButton;

    public Map<String, String> itemData;

    public String upgradeSlotKey = "";

    public String firstAccessory = "";

    public String secondAccessory = "";

    public String thirdAccessory = "";

    public String firstAccessorySlot = "";

    public String secondAccessorySlot = "";

    public String thirdAccessorySlot = "";

    public boolean dialogBusy = false;

    public void itemsec(View view) {
        if (avatarViewThree.getVisibility() == View.INVISIBLE) {
            if (avatarViewTwo.getVisibility() == View.INVISIBLE) {
                String cekilen = view.getTag().toString();
                Toast tt;
                if (dialogBusy) {
                    String message="" ;
                    if (cekilen.equals("33")) {
                        message = "Accessory Compound Scroll'un slotu değiştirilmez.";
                    } else if (cekilen.equals("34")) {
                        message = "Trina'nın slotu değiştirilmez.";
                    } else if (cekilen.equals("35")) {
                        message = "Blessed Upgrade Scroll'un slotu değiştirilmez.";
                    } else if (Integer.parseInt(cekilen) != lastSelectedId) {
                        moveButton.callOnClick();
                        RequestParams rp = new RequestParams();
                        try {
                            rp.put("fromitemslot", String.valueOf(lastSelectedId));
                            rp.put("toitemslot", cekilen);
                        } catch (RequestException e) {
                            e.printStackTrace();
                        }
                        if (!loadingDialog.isShowing() && !isFinishing())
                            loadingDialog.show();
                        SessionHolder.primarySocket.send(SessionHolder.requestBuilder.build(""), rp);

                        return;
                    } else {
                        message = "Item zaten bu slotta.";
                    }
                     tt = Toast.makeText(this, message, Toast.LENGTH_SHORT);


                } else if (battleLayout.getVisibility() == View.VISIBLE) {

                    if (upgradeResultIcon.getVisibility() == View.VISIBLE) {
                        if (!upgradeResultIcon.getTag().toString().equals("0")) {
                            TextView tempCount = (TextView) findViewById(getResources().getIdentifier("itemslot" + upgradeResultIcon.getTag() + "count", "id", getPackageName()));
                            ImageView geriyekoy = (ImageView) findViewById(getResources().getIdentifier("itemslot" + upgradeResultIcon.getTag(), "id", getPackageName()));
                            tempCount.setText("(+" + prefs.getInt("itemslot" + upgradeResultIcon.getTag() + "count", 0) + ")");
                            geriyekoy.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + upgradeResultIcon.getTag(), "null"), "drawable", appContext.getPackageName())));
                            tempCount.setVisibility(View.VISIBLE);
                            geriyekoy.setVisibility(View.VISIBLE);
                            upgradeResultIcon.setVisibility(View.INVISIBLE);
                            upgradeResultCountText.setVisibility(View.INVISIBLE);
                            upgradeResultIcon.setTag(0);
                        }

                    }
                    if (upgradeResultIcon.getVisibility() == View.INVISIBLE) {
                        if (prefs.getString("itemslot" + cekilen, "null").equals("null")) {
                            return;
                        }
                        if (cekilen.equals("34") && prefs.getInt("", 1) > 0) {
                            int sayi = prefs.getInt("", 1);
                            if (sayi == 0) {
                                return;
                            } else {
                                if (selectedIndex == 0) {
                                    trinaSelectedIcon.setVisibility(View.VISIBLE);
                                    selectedIndex = 1;
                                    if (--sayi == 0) {
                                        trinaIcon.setVisibility(View.INVISIBLE);
                                        trinaCountText.setVisibility(View.INVISIBLE);
                                    } else {
                                        trinaCountText.setText(sayi + "");
                                    }


                                } else {
                                    return;
                                }

                            }
                            return;
                        } else if (cekilen.equals("35") && prefs.getInt("", 20) > 0) {

                            int sayi = prefs.getInt("", 20);
                            if (sayi == 0) {
                                return;
                            } else {
                                if (selectedCount == 0) {
                                    busSelectedIcon.setVisibility(View.VISIBLE);
                                    selectedCount = 1;
                                    if (--sayi == 0) {
                                        busIcon.setVisibility(View.INVISIBLE);
                                        busText.setVisibility(View.INVISIBLE);
                                    } else {
                                        busText.setText(sayi + "");
                                    }


                                } else {
                                    return;
                                }
                            }
                            return;
                        } else if (cekilen.equals("33")) {
                            tt = Toast.makeText(this, "Bu sayfada Accessory Compound Scroll kullanılmaz.", Toast.LENGTH_SHORT);
                        } else if (upgradeSlotKey.equals("") && (!cekilen.equals("34") && !cekilen.equals("35"))) {
                            int temp = prefs.getInt("itemslot" + cekilen + "count", 0);

                            if (temp == 10) {
                                tt = Toast.makeText(this, "(+10) item basılmaz.", Toast.LENGTH_SHORT);

                            } else {
                                String zcv[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                                if (zcv[5].equals("upgrade")) {

                                    showItemIcon(zcv[7].toString());
                                    upgradeSlotKey = "itemslot" + cekilen;
                                    findViewById(getResources().getIdentifier(upgradeSlotKey + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                    findViewById(getResources().getIdentifier(upgradeSlotKey, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                    upgradeItemIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(upgradeSlotKey, "null"), "drawable", appContext.getPackageName())));
                                    upgradeItemIcon.setVisibility(View.VISIBLE);
                                    upgradeItemCountText.setText("(+" + prefs.getInt(upgradeSlotKey + "count", 0) + ")");
                                    upgradeItemCountText.setVisibility(View.VISIBLE);
                                    upgradeItemNameText.setText(zcv[4].toString() + " (+" + prefs.getInt("itemslot" + cekilen + "count", 0) + ")");
                                    return;

                                } else {
                                    tt = Toast.makeText(this, "Bu sayfada sadece kıyafet ve silah seçilebilir.", Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            tt = Toast.makeText(this,"Şu an bir item seçili.", Toast.LENGTH_SHORT);
                        }
                    } else {
                        tt = Toast.makeText(this, "Upgrade ettiğin itemi inventoryne ekle.", Toast.LENGTH_SHORT);
                    }

                } else if (inventoryLayout.getVisibility() == View.VISIBLE) {

                    if (accessoryResultIcon.getVisibility() == View.VISIBLE) {
                        if (!accessoryResultIcon.getTag().toString().equals("0")) {
                            TextView tempCount = (TextView) findViewById(getResources().getIdentifier("itemslot" + accessoryResultIcon.getTag() + "count", "id", getPackageName()));
                            ImageView geriyekoy = (ImageView) findViewById(getResources().getIdentifier("itemslot" + accessoryResultIcon.getTag(), "id", getPackageName()));
                            tempCount.setText("(+" + (prefs.getInt("itemslot" + accessoryResultIcon.getTag() + "count", 0) - 1) + ")");
                            geriyekoy.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + accessoryResultIcon.getTag(), "null"), "drawable", appContext.getPackageName())));
                            tempCount.setVisibility(View.VISIBLE);
                            geriyekoy.setVisibility(View.VISIBLE);
                            accessoryResultIcon.setVisibility(View.INVISIBLE);
                            accessoryResultCountText.setVisibility(View.INVISIBLE);
                            accessoryResultIcon.setTag(0);
                        }

                    }
                    if (accessoryResultIcon.getVisibility() == View.INVISIBLE) {
                        if (prefs.getString("itemslot" + cekilen, "null").equals("null")) {

                            return;
                        } else {
                            String mesaj;
                            if (cekilen.equals("34")) {
                                mesaj = "Bu sayfada Trina kullanılmaz.";
                                tt = Toast.makeText(this, mesaj, Toast.LENGTH_SHORT);
                            } else if (cekilen.equals("35")) {
                                mesaj = "Bu sayfada Blessed Upgrade Scroll kullanılmaz.";
                                tt = Toast.makeText(this, mesaj, Toast.LENGTH_SHORT);
                            } else {
                                if (cekilen.equals("33")) {
                                    int sayi = prefs.getInt("", 0);
                                    if (sayi == 0) {
                                        return;
                                    }
                                    if (pendingIndex2 == 0) {
                                        accessorySelectedIcon.setVisibility(View.VISIBLE);
                                        pendingIndex2 = 1;
                                        if (--sayi == 0) {
                                            accessoryIcon.setVisibility(View.INVISIBLE);
                                            accessoryText.setVisibility(View.INVISIBLE);
                                        } else {
                                            accessoryText.setText(sayi + "");
                                        }


                                    }
                                    return;
                                } else {
                                    String zcv[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                                    if (zcv[5].equals("taki")) {
                                        showItemIcon(zcv[7]);
                                        if (firstAccessory.equals("")) {
                                            firstAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                            firstAccessorySlot = "itemslot" + cekilen;

                                            avatarViewFour.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(firstAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                            avatarViewFour.setVisibility(View.VISIBLE);
                                            firstAccessoryCountText.setText("(+" + (prefs.getInt(firstAccessorySlot + "count", 0) - 1) + ")");
                                            firstAccessoryCountText.setVisibility(View.VISIBLE);
                                            accessoryNameText.setText(zcv[4] + " (+" + (prefs.getInt(firstAccessorySlot + "count", 0) - 1) +
                                                    ")");
                                            findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                            findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                            return;

                                        } else if (secondAccessory.equals("")) {
                                            if (firstAccessory.equals(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0))) {
                                                secondAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                                secondAccessorySlot = "itemslot" + cekilen;
                                                bottomBarImage.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(secondAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                                bottomBarImage.setVisibility(View.VISIBLE);
                                                secondAccessoryCountText.setText("(+" + (prefs.getInt(secondAccessorySlot + "count", 0) - 1) + ")");
                                                secondAccessoryCountText.setVisibility(View.VISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                return;

                                            } else {
                                                tt = Toast.makeText(this, "İlk seçilen takı ile aynı takıdan gerekiyor.", Toast.LENGTH_SHORT);
                                            }
                                        } else if (thirdAccessory.equals("")) {
                                            if (secondAccessory.equals(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0))) {
                                                thirdAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                                thirdAccessorySlot = "itemslot" + cekilen;
                                                thirdAccessoryIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(thirdAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                                thirdAccessoryIcon.setVisibility(View.VISIBLE);
                                                thirdAccessoryCountText.setText("(+" + (prefs.getInt(thirdAccessorySlot + "count", 0) - 1) + ")");
                                                thirdAccessoryCountText.setVisibility(View.VISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                return;

                                            } else {
                                                tt = Toast.makeText(this, "İkinci seçilen takı ile aynı takıdan gerekiyor.", Toast.LENGTH_SHORT);
                                            }
                                        } else {
                                            tt = Toast.makeText(this, "Zaten takılar seçili.", Toast.LENGTH_LONG);
                                        }


                                    } else {
                                        tt = Toast.makeText(this, "Silahlar ve kıyafetler bu sayfada basılamaz.", Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else if (detailPanel.getVisibility() == View.VISIBLE) {

                    if (cekilen.isEmpty() || cekilen.equals("33") || cekilen.equals("34") || cekilen.equals("35")) {
                        return;
                    }
                    if (filterSpinner.getSelectedItemPosition() != 0) {
                        if (filterSpinner.getSelectedItemPosition() == 1) {
                            sellItem(cekilen);
                        } else if (filterSpinner.getSelectedItemPosition() == 2) {
                            storeItemInInn(cekilen);
                        }
                        return;
                    }
                    String zcv[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                    if (Integer.parseInt(zcv[6]) == prefs.getInt("charjob", 0) || Integer.parseInt(zcv[6]) == 6 || (Integer.parseInt(zcv[6]) == 5 && prefs.getInt("charjob", 0) == 1) || (Integer.parseInt(zcv[6]) == 5 && prefs.getInt("charjob", 0) == 4)) {
                        // d ends up as the equipment slot the item is sent to
                        int d = Integer.parseInt(zcv[7]);
                        boolean grade = true;
                        switch (d) {
                            case 7:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "İki silah yerinide boşalt.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 7;
                                }
                                break;
                            case 9:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "İki silah yerinide boşalt.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 9;
                                }
                                break;
                            case 1:
                                if (prefs.getInt("", 0) == 0) {
                                    d = 1;
                                } else if (prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "Küpe yerleri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 3;
                                }
                                break;
                            case 10:
                                if (prefs.getInt("", 0) == 0) {
                                    d = 10;
                                } else if (prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "Yüzük yerleri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 12;
                                }
                                break;
                            case 15:
                                if (prefs.getInt("", 0) == 0 && prefs.getInt("", 0) == 0) {
                                    d = 7;
                                } else {
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot7", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("7");
                                    if (!oneHanded && prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot9", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("9")) {
                                        oneHanded = true;
                                    }
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                    } else if (prefs.getInt("", 0) == 0) {
                                        d = 7;
                                    } else if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                    } else {
                                        d = 9;
                                    }
                                }
                                break;
                            case 16:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                        Toast.makeText(this, "Sağ elinde item takılı.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot9", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("9");
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                                d = 7;
                                break;
                            case 17:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                        Toast.makeText(this, "Sol elinde item takılı.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot7", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("7");
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                                d = 9;
                                break;
                            default:
                                if (prefs.getInt("inventoryslot" + d + "count", 0) != 0) {
                                    Toast.makeText(this, "Seçtiğin itemin yeri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                }

                        }

                        if (grade) {
                            RequestParams rp = new RequestParams();
                            try {
                                rp.put("itemslot", cekilen);
                                rp.putInt("topslot", d);
                            } catch (RequestException e) {
                                e.printStackTrace();
                            }
                            if (!loadingDialog.isShowing() && !isFinishing())
                                loadingDialog.show();
                            SessionHolder.primarySocket.send(SessionHolder.requestBuilder.build(""), rp);
                        }
                        return;
                    }
                    if (zcv[6].equals("0")) {
                        return;
                    }
                    tt = Toast.makeText(this, "Jobun uyumsuz olduğu için bu itemi takamazsın.", Toast.LENGTH_SHORT);
                } else {
                    if (itemSelectLayout.getVisibility() == View.VISIBLE) {
                        if (!cekilen.equals("33") && !cekilen.equals("34") && !cekilen.equals("35"))
                            selectItemSlot(Integer.parseInt(cekilen));


                    }
                    return;
                }
                 tt.show();
            }
        }
    }}
