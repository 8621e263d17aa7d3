package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import c.b.a.a.a.c_2;
import app.mainui.JobConfirmListener;
import app.mainui.CancelJobListener;
import app.mainui.BalanceClickListener;
import app.mainui.BonusClickListener;
import app.mainui.RedeemCodeClickListener;
import app.mainui.CreditsButtonListener;
import app.mainui.PurchaseButtonListener;
import app.mainui.Credit400Listener;
import app.mainui.SmallCoinPurchaseListener;
import app.mainui.LargeCoinPurchaseListener;
import app.mainui.Credit3200Listener;
import app.mainui.StoreItem;
import app.mainui.Credit6400Listener;
import app.mainui.PremiumListAdapter;
import app.mainui.ShopierListener;
import app.mainui.SessionHolder;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements c_2.c_3,
		AdapterView.OnItemSelectedListener {
	public TextView bonusCashView;
	public TextView balanceView;
	public SharedPreferences prefs;
	public Dialog jobConfirmDialog;
	public Button actionButton;
	public Button closeButton;
	public Dialog loadingDialog;
	public ImageView helmetImage;
	public ImageView armorImage;
	public ImageView gemImage;
	public Animation animation;
	public ImageView axeImage;
	public ImageView goldenMattockIcon;
	public ImageView bowImage;
	public ImageView avatarView;
	public ImageView avatarImage;
	public ImageView amuletImage;
	public ImageView bootsImage;
	public ImageView goldImage;
	public ImageView ringImage;
	public ImageView beltImage;
	public ImageView glovesImage;
	public PremiumListAdapter premiumListAdapter;
	public int counterB = 0;
	public boolean creditsVisible = false;
	public List<StoreItem> storeItems = new ArrayList<StoreItem>();

	public static void showJobConfirm(final MainActivity activity, final int i2, String str) {
		Dialog dialog = new Dialog(activity);
		activity.jobConfirmDialog = dialog;
		dialog.requestWindowFeature(1);
		activity.jobConfirmDialog.setContentView(R.layout.message_box);
		activity.jobConfirmDialog.setCancelable(true);
		activity.jobConfirmDialog.show();

		Button cancelBtn = (Button) activity.jobConfirmDialog.findViewById(R.id.iptal);
		Button okBtn = (Button) activity.jobConfirmDialog.findViewById(R.id.tamam);
		((TextView) activity.jobConfirmDialog.findViewById(R.id.textYazi)).setText(str + " jobunu seçeceğine emin misin? Bir daha job değiştiremeyeceğini unutma!");
		okBtn.setText("Eminim, Seç!");

		cancelBtn.setText("Vazgeç");
		okBtn.setOnClickListener(new JobConfirmListener(activity, okBtn, cancelBtn, i2));
		cancelBtn.setOnClickListener(new CancelJobListener(activity));
	}
	public static void showPremiumList(final MainActivity activity) {
		if (activity.storeItems.size() == 0) {
			SessionHolder.client.send(SessionHolder.requestBuilder.build(""),
					"1");
		} else {

			if (activity.loadingDialog.isShowing()) {
				if (!activity.isFinishing())
					activity.loadingDialog.dismiss();
			}
			final Dialog premiumDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			premiumDialog.requestWindowFeature(1);
			premiumDialog.setContentView(R.layout.premium_listesi);
			premiumDialog.getWindow().setLayout(-1, -1);
			premiumDialog.setCancelable(true);
			premiumDialog.show();
			String infotext = "Önemli Bilgi!\nPower up store item fiyatları, oyun kredisi fiyatları ve miktarları, premiumların özellikleri ve fiyatları server'a göre farklılık gösterebilir.";
			activity.showMessageDialog(infotext, "Tamam", 1, 1, 0);
			TextView coinText = (TextView) premiumDialog.findViewById(R.id.bakiyem);
			activity.balanceView = coinText;
			coinText.setText(activity.prefs.getInt("magiccash", 0) + "");

			TextView bonusCash = (TextView) premiumDialog.findViewById(R.id.bonusbakiyem);

			activity.bonusCashView = bonusCash;
			bonusCash.setText(activity.prefs.getInt("bonuscash", 0) + "");
			Button push = (Button) premiumDialog.findViewById(R.id.puskapat);
			Button creditButton = (Button) premiumDialog.findViewById(R.id.kredial);

			Button esnkodu = (Button) premiumDialog.findViewById(R.id.esnkodugir);
			ImageView kredi400 = (ImageView) premiumDialog.findViewById(R.id.kredial400);
			ImageView kredi800 = (ImageView) premiumDialog.findViewById(R.id.kredial800);
			ImageView kredi1600 = (ImageView) premiumDialog.findViewById(R.id.kredial1600);
			ImageView kredi3200 = (ImageView) premiumDialog.findViewById(R.id.kredial3200);
			ImageView kredi6400 = (ImageView) premiumDialog.findViewById(R.id.kredial6400);
			ImageView shopier = (ImageView) premiumDialog.findViewById(R.id.shopierAc);

			activity.balanceView.setOnClickListener(new BalanceClickListener(
					activity));
			activity.bonusCashView.setOnClickListener(new BonusClickListener(
					activity));

			final ListView liste = (ListView) premiumDialog
					.findViewById(R.id.liste);

			final LinearLayout kredilerlayout = (LinearLayout) premiumDialog
					.findViewById(R.id.kredilerlayout);

			String serverName = activity.prefs.getString("serveradi", "ARES");
			if (serverName.equals("DIEZ")) {
				kredi1600.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi1600_diez));
				kredi3200.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi3200_diez));
				kredi6400.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi6400_diez));
			}

			esnkodu.setOnClickListener(new RedeemCodeClickListener(activity,
					premiumDialog));
			final ScrollView scview = (ScrollView) premiumDialog
					.findViewById(R.id.scview);
			liste.setVisibility(View.VISIBLE);
			kredilerlayout.setVisibility(View.GONE);
			activity.creditsVisible = false;
			scview.setVisibility(View.GONE);
			creditButton
					.setOnClickListener(new CreditsButtonListener(
							activity, creditButton, liste, scview,
							kredilerlayout, premiumDialog));
			push.setOnClickListener(new PurchaseButtonListener(activity,
					premiumDialog));
			kredi400.setOnClickListener(new Credit400Listener(activity,
					premiumDialog));
			kredi800.setOnClickListener(new SmallCoinPurchaseListener(activity,
					premiumDialog));
			kredi1600.setOnClickListener(new LargeCoinPurchaseListener(
					activity, premiumDialog));
			kredi3200.setOnClickListener(new Credit3200Listener(activity,
					premiumDialog));
			kredi6400.setOnClickListener(new Credit6400Listener(activity,
					premiumDialog));

			shopier.setOnClickListener(new ShopierListener(activity,
					premiumDialog));

			activity.premiumListAdapter = new PremiumListAdapter(activity, activity.storeItems);
			liste.setAdapter(activity.premiumListAdapter);
		}
	}

}
