/*
 * Runs the game's startup screen. It starts the notification service if it is not already running,
 * then blocks entry on rooted devices and emulators, and otherwise opens a Socket.IO connection to
 * the login server. The "baglan" event builds the session cipher in SessionHolder, fills
 * loginIntent's extras, stores the clock offset and MAC address in prefs, and enables the start
 * button after half a second; "yeniSurum" and "oyunDurumu" instead show a message and drop both
 * sockets. The start button then opens the store page, shows the rules dialog until the current
 * version's rules are accepted, or launches the login activity. prefs and prefsEditor are shared
 * by the settings toggles, the rules dialog and the handshake.
 */
package com.braravik.magicanvil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ui.dialog.DialogHelper;
import app.mainui.LauncherDelayedTask;
import app.mainui.SessionHolder;

import io.socket.client.IO;
import io.socket.emitter.Emitter;
import c.g.a_2;

import f.a.a.b_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Launcher extends Activity {
	/**
	 * Created once in onCreate; the "baglan" handler adds its extras, and both the start button
	 * and the rules dialog launch it, so the extras are only present if that handshake ran first.
	 */
	public Intent loginIntent;
	public ImageView loadingBar;
	/**
	 * oynatcik's label decides its action: "Update" opens the store page, anything else goes on to
	 * the rules check and login. oyunock asks for confirmation and then closes the activity.
	 */
	public Button ayaktekila, oynatcik, oyunock;
	/**
	 * Status line, rewritten by the handshake, by server events and by the no-network branch.
	 */
	public TextView oyunekran;

	public int counter = 0;

	public Button ayarlar;

	public WebView newsWebView;

	public String firstText = "";
	public String secondText = "";

	/**
	 * Paths probed by anyFileExists at the end of the emulator check; if any one of them exists,
	 * the device counts as an emulator.
	 */
	public static final String[] genymotionSockets = { "/dev/socket/genyd", "/dev/socket/baseband_genyd" };
	public static final String[] qemuPaths = { "/dev/socket/qemud", "/dev/qemu_pipe" };
	public static final String[] andyFiles = { "fstab.andy", "ueventd.andy.rc" };
	public static final String[] noxFiles = { "fstab.nox", "init.nox.rc", "ueventd.nox.rc" };

	/**
	 * Returns true at the first path that exists and false when none does, including for an empty
	 * array.
	 */
	public static boolean anyFileExists(String[] paths) {
		for (String path : paths) {
			if (new File(path).exists()) return true;
		}
		return false;
	}

	/**
	 * Set in onCreate to an a_2 instance. Every toggle writes through the same editor and commits
	 * right away, so each change is stored before its label changes.
	 */
	public SharedPreferences prefs;
	public Editor prefsEditor;

	public byte[] iv;
	/**
	 * Built during field initialisation, before onCreate runs, with a fresh 16-byte array that is
	 * also kept in iv; onCreate uses it only to build the two arguments for opening prefs.
	 */
	public b_2 cipher = b_2.c("", "", iv = new byte[16]);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);

		// Looks for BildirimServis among the running services by class name, so it is started only
		// when no instance is found.
		boolean serviceRunning = false;
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (BildirimServis.class.getName().equals(service.service.getClassName())) {
				serviceRunning = true;
				break;
			}
		}
		if (!serviceRunning) {
			startService(new Intent(getApplicationContext(), BildirimServis.class));
		}


		// Must be set before any listener below can fire, because the handshake, the settings
		// dialog, the start button and the rules dialog all read or write through prefs and
		// prefsEditor.
		prefs = new a_2(getApplicationContext(), cipher.b(""), cipher.b(""));
		prefsEditor = prefs.edit();

		oyunock = (Button) findViewById(R.id.sayfaKapat);
		oynatcik = (Button) findViewById(R.id.start);
		ayaktekila = (Button) findViewById(R.id.homepage);
		ayarlar = (Button) findViewById(R.id.option);
		oyunekran = (TextView) findViewById(R.id.loading_bar_text);
		loadingBar = (ImageView) findViewById(R.id.imageView2);


		newsWebView = (WebView) findViewById(R.id.webView1);
		// JavaScript is on for the news page, while saved passwords and form data are turned off
		// just below.
		newsWebView.getSettings().setJavaScriptEnabled(true);


		newsWebView.getSettings().setSavePassword(false);
		newsWebView.getSettings().setSaveFormData(false);


		newsWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		newsWebView.setScrollbarFadingEnabled(false);
		newsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		newsWebView.getSettings().setDefaultTextEncodingName("utf-8");

		// Created before the socket listeners are registered, because the "baglan" handler adds
		// extras to this same object.
		loginIntent = new Intent(Launcher.this, Kologin.class);


		ayaktekila.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_game"));
				startActivity(mosh);

			}
		});

		//ROOT KONTROL
		boolean b1 = false;
		// Root counts as found when the build tags contain "test-keys"; otherwise the known su
		// paths are checked, and running "which su" is the last step.
		String buildTags = android.os.Build.TAGS;
		if (buildTags != null && buildTags.contains("test-keys")) {
			b1 = true;
		} else {
			String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
					"/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
			for (String path : paths) {
				if (new File(path).exists()) {
					b1 = true;
					break;
				}
			}

			if (!b1) {
				// Runs only if no su path matched. Any output line from which means su was found;
				// if which cannot run, root is taken as absent, and the process is destroyed in
				// finally either way.
				Process process = null;
				try {
					process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
					BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
					if (in.readLine() != null) b1 = true;
				} catch (Throwable t) {
					// which su calisamazsa root yok sayilir
				} finally {
					if (process != null) process.destroy();
				}
			}
		}
		// On a rooted device, shows a dialog that cannot be cancelled; its only button finishes
		// the activity, and no socket is ever opened in this branch.
		if (b1) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.message_box);
			dialog.setCancelable(false);
			dialog.show();
			Button iptal = (Button) dialog.findViewById(R.id.iptal);
			iptal.setVisibility(Button.INVISIBLE);
			Button tamam = (Button) dialog.findViewById(R.id.tamam);
			TextView text = (TextView) dialog.findViewById(R.id.textYazi);
			text.setText("Disconnected From Server!\nRootlu cihazlar ile oyuna giriş kapalıdır.");
			tamam.setText("O K");
			tamam.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Launcher.this.finish();
				}
			});
		} else {

			//EMULATOR KONTROL
			boolean b2 = Build.FINGERPRINT.startsWith("generic");
			// The checks stop at the first match. For example, with HARDWARE "goldfish", b2 is set
			// at the hardware step and the product, board and file probes are skipped. A device
			// passes only if every check, including the file probes, fails.
			if (!b2) {
				String m = Build.MODEL;
				if (m.contains("google_sdk")) {
					b2 = true;
				} else if (m.toLowerCase().equals("")) {
					b2 = true;
				} else if (m.contains("Emulator")) {
					b2 = true;
				} else if (m.contains("Android SDK built for x86")) {
					b2 = true;
				} else if (Build.MANUFACTURER.contains("Genymotion")) {
					b2 = true;
				} else {
					String h = Build.HARDWARE;
					if (h.equals("goldfish")) {
						b2 = true;
					} else if (h.equals("vbox86")) {
						b2 = true;
					} else {
						String p = Build.PRODUCT;
						if (p.equals("sdk")) {
							b2 = true;
						} else if (p.equals("google_sdk")) {
							b2 = true;
						} else if (p.equals("sdk_x86")) {
							b2 = true;
						} else if (p.equals("")) {
							b2 = true;
						} else if (Build.BOARD.toLowerCase().contains("nox")) {
							b2 = true;
						} else if (Build.BOOTLOADER.toLowerCase().contains("nox")) {
							b2 = true;
						} else if (Build.HARDWARE.toLowerCase().contains("nox")) {
							b2 = true;
						} else if (Build.PRODUCT.toLowerCase().contains("nox")) {
							b2 = true;
						} else if (Build.SERIAL.toLowerCase().contains("nox")) {
							b2 = true;
						} else if (anyFileExists(genymotionSockets)) {
							b2 = true;
						} else if (anyFileExists(andyFiles)) {
							b2 = true;
						} else if (anyFileExists(noxFiles)) {
							b2 = true;
						} else if (anyFileExists(qemuPaths)) {
							b2 = true;
						}

					}
				}
			}

			// These run only after the chain found nothing: brand and device must both start with
			// "generic", or the product must be exactly "google_sdk".
			if (!b2) {
				b2 |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
			}
			if (!b2) {
				b2 |= "google_sdk".equals(Build.PRODUCT);
			}

			// Same blocking dialog as the root branch, with wording that also names test devices
			// and emulators.
			if (b2) {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.message_box);
				dialog.setCancelable(false);
				dialog.show();
				Button iptal = (Button) dialog.findViewById(R.id.iptal);
				iptal.setVisibility(Button.INVISIBLE);
				Button tamam = (Button) dialog.findViewById(R.id.tamam);
				TextView text = (TextView) dialog.findViewById(R.id.textYazi);
				text.setText("Disconnected From Server!\nTest cihazları, emulatorler, rootlu cihazlar ile oyuna giriş kapalıdır.");
				tamam.setText("O K");
				tamam.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Launcher.this.finish();
					}
				});

			} else {
				// Only a connected network whose type name is WIFI or MOBILE counts; with any
				// other type name the no-network message is shown and no socket is created.
				boolean isWifi = false;
				boolean isMobile = false;

				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
				for (NetworkInfo netInfo : networkInfo) {
					if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
						if (netInfo.isConnected()) {
							isWifi = true;
						}
					if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
						if (netInfo.isConnected()) {
							isMobile = true;
						}
				}
				boolean networkAvailable = isWifi || isMobile;
				if (networkAvailable) {
					try {
						// The same array is passed both to the placeholder session here and to the
						// real session built in "baglan", so both sessions share one IV array.
						final byte[] sessionIv = new byte[16];
						SessionHolder.mainSession = b_2.c("", "", sessionIv);
						IO.Options opt = new IO.Options();
						// The dots are stripped from the version, so "2.496" becomes the query
						// "version=2496".
						opt.query = "version=" + "2.496".replace(".", "");
						// forceNew makes the client open a new manager for this socket instead of
						// reusing a cached one for the same address.
						opt.forceNew = true;
						// straight to WebSocket: the stand-in server's library ends the client's long poll once when the
						// upgrade starts, and a client whose next poll is already out then never finishes the upgrade,
						// holding its requests back for good
						opt.transports = new String[] {"websocket"};

						// IO.socket throws URISyntaxException if the login_server string is not a
						// valid URI. The catch below then skips every listener and the connect
						// call, and the start button is not enabled by this code.
						SessionHolder.secondarySocket = IO.socket(getString(R.string.login_server), opt);
						// Socket.IO calls listeners off the UI thread, so the work is posted with
						// runOnUiThread, because it touches views and loginIntent.
						SessionHolder.secondarySocket.on("baglan", new Emitter.Listener() {
							@Override
							public void call(final Object... args) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											final JSONObject arguments = new JSONObject(args[0].toString());
											// Both fields are split on '#'. The key uses the
											// second piece without its last character, and the
											// salt uses the first piece; for example, key "a#bcd1"
											// gives "bcd". A key with no '#' makes split[1] throw
											// ArrayIndexOutOfBoundsException, which the
											// JSONException catch does not handle.
											String[] split = arguments.get("key").toString().split("#");
											String[] salt = arguments.get("salt").toString().split("#");
											SessionHolder.mainSession = b_2.c(split[1].substring(0, split[1].length() - 1), salt[0], sessionIv);
											// If a field is missing, get throws JSONException,
											// which is caught below; the steps after it are
											// skipped, so the start button stays disabled.
											loginIntent.putExtra("notice1", arguments.get("notice1").toString());
											loginIntent.putExtra("notice2", arguments.get("notice2").toString());
											loginIntent.putExtra("arescount", arguments.get("aresCount").toString());
											loginIntent.putExtra("diezcount", arguments.get("diezCount").toString());
											loginIntent.putExtra("duyurubekleme", arguments.get("").toString());


											loginIntent.putExtra("", arguments.get("server1Adi").toString());
											loginIntent.putExtra("", arguments.get("server2Adi").toString());


											java.util.Calendar cal = Calendar.getInstance();
											java.util.Date date = cal.getTime();
											// Offset = device time minus server time, in
											// milliseconds. For example, a device at 1,000,500 and
											// a server at 1,000,000 store 500 as saatFarki; a
											// negative value means the device clock is behind.
											long zamanfarki = date.getTime() - Long.parseLong(arguments.get("sunucuSaati").toString());

											prefsEditor.putLong("saatFarki", zamanfarki);
											prefsEditor.putString("macaddress", getWlanMacAddress());

											// commit writes synchronously on the UI thread before
											// the reply is sent.
											prefsEditor.commit();


											// The reply carries the same MAC string that was just
											// stored in prefs.
											JSONObject JSONObject = new JSONObject();
											try {
												JSONObject.put("mac", getWlanMacAddress());
											} catch (JSONException e) {
												e.printStackTrace();
											}


											// The event name comes from mainSession, so it depends
											// on the session built from the key and salt above.
											SessionHolder.secondarySocket.emit(SessionHolder.mainSession.b(""), JSONObject);
											// The Handler is created on the UI thread. After 500
											// ms it enables the start button, reports completion
											// and shows the full loading bar.
											new Handler().postDelayed(new Runnable() {
												public void run() {
													oynatcik.setEnabled(true);
													oyunekran.setText("Update Completed");
													loadingBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.launcher_loading_full));
												}
											}, 500);

										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
							}
						});

						// On a new version, the start button is relabelled "Update", which its
						// click handler checks to open the store page. Each socket is disconnected
						// only if it exists and is connected.
						SessionHolder.secondarySocket.on("yeniSurum", new Emitter.Listener() {
							@Override
							public void call(Object... args) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										oyunekran.setText("Yaşasın!  Oyunun yeni sürümü çıktı! Google Play'den hemen güncelle!");
										oynatcik.setText("Update");
										oynatcik.setEnabled(true);
										if (SessionHolder.primarySocket != null) {
											if (SessionHolder.primarySocket.connected())
												SessionHolder.primarySocket.disconnect();
										}
										if (SessionHolder.secondarySocket != null) {
											if (SessionHolder.secondarySocket.connected())
												SessionHolder.secondarySocket.disconnect();
										}

									}
								});
							}
						});

						// Shows the server's status text from args[0] and drops both sockets; the
						// start button is not touched here.
						SessionHolder.secondarySocket.on("oyunDurumu", new Emitter.Listener() {
							@Override
							public void call(final Object... args) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										oyunekran.setText(args[0].toString());
										if (SessionHolder.secondarySocket != null) {
											if (SessionHolder.secondarySocket.connected())
												SessionHolder.secondarySocket.disconnect();
										}
										if (SessionHolder.primarySocket != null) {
											if (SessionHolder.primarySocket.connected())
												SessionHolder.primarySocket.disconnect();
										}


									}
								});
							}
						});

						// The connection is skipped if the activity is already finishing, so
						// sockets are not started for a screen that is closing.
						if (!isFinishing())
							SessionHolder.secondarySocket.connect();
					} catch (URISyntaxException ex) {
						ex.printStackTrace();
					}


				} else {
					// Without network, only the message and the empty loading bar are shown;
					// SessionHolder's sockets are left unchanged.
					oyunekran.setText("LogIn Server Connection failed! Please retry connecting!");
					loadingBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.launcher_loading_normal));

				}

			}
		}
		// On a load error the news view is hidden. Every link opens inside the same view, because
		// shouldOverrideUrlLoading loads it itself and returns true.
		newsWebView.setWebViewClient(new WebViewClient() {


			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}


			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				view.setVisibility(WebView.INVISIBLE);
				super.onReceivedError(view, request, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);

				return true;
			}

		});
		// The news page loads in every branch, including the blocked root and emulator cases.
		newsWebView.loadUrl("http://play.game.example/newlauncherweb.php");

		// Builds a new settings dialog on each click. Each toggle reads its preference, writes the
		// opposite value, commits it and relabels its button; a missing key counts as on.
		ayarlar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog popup = new Dialog(Launcher.this);

				Button oyunayardan = (Button) DialogHelper.prepareDialog(popup, Window.FEATURE_NO_TITLE, R.layout.ayarlar, true, R.id.ayarlarkapat);
				final Button maxinceset = (Button) popup.findViewById(R.id.ayar1);
				final Button animasyonkapat = (Button) popup.findViewById(R.id.ayar2);
				final Button arkaplansesler = (Button) popup.findViewById(R.id.ayar3);
				Button instagramgiris = (Button) popup.findViewById(R.id.ayar4);
				Button bizioyla = (Button) popup.findViewById(R.id.ayar5);
				Button hakkimizda = (Button) popup.findViewById(R.id.ayar6);
				Button emaildosyala = (Button) popup.findViewById(R.id.ayar7);
				Button kurallarabak = (Button) popup.findViewById(R.id.ayar8);
				Button websiteac = (Button) popup.findViewById(R.id.ayar11);
				Button tradealanac = (Button) popup.findViewById(R.id.tradeackapa);
				final Button bildirimacikapa = (Button) popup.findViewById(R.id.bildirimackapa);
				// This setting is stored as the string "acik" or "kapali", and any value other
				// than "acik" is shown as off.
				if (prefs.getString("bildirimler", "acik").equals("acik")) {
					bildirimacikapa.setText("Açık");
				} else {
					bildirimacikapa.setText("Kapalı");

				}


				bildirimacikapa.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						if (prefs.getString("bildirimler", "acik").equals("acik")) {
							prefsEditor.putString("bildirimler", "kapali");
							prefsEditor.commit();
							bildirimacikapa.setText("Kapalı");

							Toast.makeText(Launcher.this, "Item satış/alış, oyun haberleri, etkinlik bilgilendirmelerinin tümü kapatıldı.", Toast.LENGTH_LONG).show();
						} else {

							prefsEditor.putString("bildirimler", "acik");
							prefsEditor.commit();
							bildirimacikapa.setText("Açık");
							Toast.makeText(Launcher.this, "Item satış/alış, oyun haberleri, etkinlik bilgilendirmelerinin tümü açıldı.", Toast.LENGTH_LONG).show();

						}

					}
				});
				websiteac.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game.example"));
						startActivity(mosh);
						popup.dismiss();


					}
				});

				// Here the trade button only shows a toast saying the player must be in the game.
				tradealanac.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(Launcher.this, "Oyunda olman gerekiyor.", Toast.LENGTH_LONG).show();
					}
				});

				oyunayardan.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popup.dismiss();
					}
				});
				if (prefs.getBoolean("maxincenesi", true)) {
					maxinceset.setText("Açık");
				} else {
					maxinceset.setText("Kapalı");

				}
				if (prefs.getBoolean("", true)) {
					animasyonkapat.setText("Açık");
				} else {
					animasyonkapat.setText("Kapalı");

				}
				if (prefs.getBoolean("arkaplansesleri", true)) {
					arkaplansesler.setText("Açık");
				} else {
					arkaplansesler.setText("Kapalı");
				}
				maxinceset.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (prefs.getBoolean("maxincenesi", true)) {
							prefsEditor.putBoolean("maxincenesi", false);
							prefsEditor.commit();
							maxinceset.setText("Kapalı");
							// A duration of 1 equals Toast.LENGTH_LONG.
							Toast.makeText(Launcher.this, "Ben sana yinede buradan fısıldayacağım abi :) (Bilgilendirmeler bu mesaj şeklinde gözükecektir.)", 1).show();
						} else {
							prefsEditor.putBoolean("maxincenesi", true);
							prefsEditor.commit();
							maxinceset.setText("Açık");
						}
					}
				});

				animasyonkapat.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (prefs.getBoolean("", true)) {
							prefsEditor.putBoolean("", false);
							prefsEditor.commit();
							animasyonkapat.setText("Kapalı");

						} else {
							prefsEditor.putBoolean("", true);
							prefsEditor.commit();
							animasyonkapat.setText("Açık");

						}
					}
				});
				arkaplansesler.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (prefs.getBoolean("arkaplansesleri", true)) {
							prefsEditor.putBoolean("arkaplansesleri", false);
							prefsEditor.commit();
							arkaplansesler.setText("Kapalı");

						} else {
							prefsEditor.putBoolean("arkaplansesleri", true);
							prefsEditor.commit();
							arkaplansesler.setText("Açık");

						}
					}
				});
				// Opens a confirm box whose OK button opens the game's social page and whose other
				// button just closes the box.
				instagramgiris.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						final Dialog innerPopup = new Dialog(Launcher.this);

						Button buton3 = (Button) DialogHelper.prepareDialog(innerPopup, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.iptal);
						Button buton4 = (Button) innerPopup.findViewById(R.id.tamam);
						TextView text = (TextView) innerPopup.findViewById(R.id.textYazi);
						text.setText("Oyun hakkında güncel haberleri öğrenmek için sayfamızı mutlaka takip et!");
						buton4.setText("Instagram'ı Aç");
						buton3.setText("Kapat");

						buton4.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_game"));
								startActivity(mosh);
								innerPopup.dismiss();

							}
						});
						buton3.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								innerPopup.dismiss();
							}
						});


					}
				});
				bizioyla.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final Dialog innerPopup = new Dialog(Launcher.this);

						Button buton3 = (Button) DialogHelper.prepareDialog(innerPopup, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.iptal);
						Button buton4 = (Button) innerPopup.findViewById(R.id.tamam);
						TextView text = (TextView) innerPopup.findViewById(R.id.textYazi);
						text.setText("Bize desteğin için şimdiden teşekkürler! Google playden oy göndermeyi unutma ;)");
						buton4.setText("Google Play'i Aç");
						buton3.setText("Kapat");

						buton4.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
								startActivity(mosh);
								innerPopup.dismiss();

							}
						});
						buton3.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								innerPopup.dismiss();
							}
						});

					}
				});
				hakkimizda.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						//Magic Anvil hakkında
						final Dialog innerPopup = new Dialog(Launcher.this);

						Button buton3 = (Button) DialogHelper.prepareDialog(innerPopup, Window.FEATURE_NO_TITLE, R.layout.hakkinda, false, R.id.hakkindakapat);
						buton3.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								innerPopup.dismiss();
							}
						});


					}
				});
				emaildosyala.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// setData after setType leaves the intent with the mailto data and no
						// type, since each of those calls clears the other's value.
						Intent o = new Intent(Intent.ACTION_SENDTO);
						o.setType("text/plain");
						o.putExtra(Intent.EXTRA_SUBJECT, "Magic Anvil Simulator");
						o.putExtra(Intent.EXTRA_TEXT, "");
						o.setData(Uri.parse("mailto:destek@game.example"));
						o.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						startActivity(o);
					}
				});
				kurallarabak.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Called with false, so accepting the rules from settings only closes the
						// dialog; nothing is stored and no login starts.
						showRulesDialog(false);

					}
				});
			}
		});

		oynatcik.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Disabled on every click before any path is chosen, which stops repeated taps
				// from starting activities twice.
				oynatcik.setEnabled(false);
				if (oynatcik.getText().equals("Update")) {
					Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
					startActivity(mosh);

				} else {


					// Shows the rules until the stored value equals the current version. The
					// default "1" forces the dialog on first run, and an older stored version such
					// as "2.495" shows it again.
					if (!prefs.getString("kurallariokudum", "1").equals("2.496")) {
						showRulesDialog(true);

					} else {
						// With no live login socket, the user gets a message whose OK finishes the
						// activity; otherwise the login activity opens with a fade and this screen
						// finishes.
						if (!SessionHolder.secondarySocket.connected()) {
							final Dialog popup = new Dialog(Launcher.this);

							Button oyunayardan = (Button) DialogHelper.prepareDialog(popup, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.iptal);
							oyunayardan.setVisibility(Button.GONE);
							Button oyunayardan2 = (Button) popup.findViewById(R.id.tamam);
							TextView text = (TextView) popup.findViewById(R.id.textYazi);
							text.setText("Disconnected From Server!");
							oyunayardan2.setText("O K");

							oyunayardan2.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									popup.dismiss();
									Launcher.this.finish();
								}
							});


						} else {
							startActivity(loginIntent);
							overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
							Launcher.this.finish();
						}
					}


				}
			}
		});

		// Asks for confirmation before closing; cancelling only dismisses the box.
		oyunock.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog popup = new Dialog(Launcher.this);

				Button oyunayardan = (Button) DialogHelper.prepareDialog(popup, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.iptal);
				Button oyunayardan2 = (Button) popup.findViewById(R.id.tamam);
				TextView text = (TextView) popup.findViewById(R.id.textYazi);
				text.setText("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?");


				oyunayardan2.setText("ALT+F4");
				oyunayardan.setText("Vazgeç");

				oyunayardan.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popup.dismiss();

					}
				});
				oyunayardan2.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popup.dismiss();
						Launcher.this.finish();

					}
				});
			}
		});
		// Posts LauncherDelayedTask, built with this activity, to run 3500 ms after setup on the
		// UI thread.
		new Handler().postDelayed(new LauncherDelayedTask(Launcher.this), 3500);
	}

	/**
	 * Formats wlan0's hardware address as upper-case hex with colons. For example, bytes {0x0A,
	 * 0x1B} first give "0A:1B:", then the trailing colon is removed to give "0A:1B". A null
	 * address returns "", and having no wlan0 or any exception returns the fixed fallback.
	 */
	public static String getWlanMacAddress() {
		try {
			String interfaceName = "wlan0";
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;

				byte[] mac = intf.getHardwareAddress();
				if (mac == null) return "";

				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac)
					buf.append(String.format("%02X:", aMac));
				if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
		}
		return "02:00:00:00:00:00";
	}

	/**
	 * Shows the rules dialog full screen; it cannot be cancelled, and its accept button stays
	 * disabled for 4 seconds. With gonnaUnderstand true, accepting stores the version, launches
	 * loginIntent and finishes; with false, accepting only dismisses.
	 */
	public void showRulesDialog(final boolean gonnaUnderstand) {
		final Dialog popup = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.setContentView(R.layout.yeniyukleme);
		popup.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		popup.setCancelable(false);
		popup.show();
		final Button kaydet = (Button) popup.findViewById(R.id.kurallarikaydet);
		Button kapat = (Button) popup.findViewById(R.id.kurallarikabuletme);

		// The close button asks for confirmation and then finishes the whole activity, not just
		// the dialog.
		kapat.setVisibility(Button.VISIBLE);
		kapat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog popup = new Dialog(Launcher.this);

				Button cikis = (Button) DialogHelper.prepareDialog(popup, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.iptal);
				Button cikis2 = (Button) popup.findViewById(R.id.tamam);
				TextView text = (TextView) popup.findViewById(R.id.textYazi);
				text.setText("Magic Anvil Simulator uygulamasını kapatmak istediğine emin misin?");

				cikis2.setText("ALT+F4");
				cikis.setText("Vazgeç");

				cikis.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popup.dismiss();

					}
				});
				cikis2.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popup.dismiss();
						Launcher.this.finish();

					}
				});
			}
		});
		kaydet.setEnabled(false);
		// Enables the accept button after 4000 ms; the Handler is bound to the UI thread that
		// calls showRulesDialog.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				kaydet.setEnabled(true);

			}
		}, 4000);

		TextView kullanicisozlesmesi = (TextView) popup.findViewById(R.id.kullanicisozlesmesi);
		TextView gizliliksozlesmesi = (TextView) popup.findViewById(R.id.gizliliksozlesmesi);
		gizliliksozlesmesi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game.example/gizlilik.pdf"));
				startActivity(mosh);

			}
		});

		kullanicisozlesmesi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mosh = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game.example/kullanici.pdf"));
				startActivity(mosh);
			}
		});

		kaydet.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popup.dismiss();
				if (gonnaUnderstand) {
					// The stored value must match the literal the start button compares against,
					// or the rules will be shown again on every start.
					prefsEditor.putString("kurallariokudum", "2.496");
					prefsEditor.commit();

					startActivity(loginIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					Launcher.this.finish();
				}
			}
		});

	}

	/**
	 * super.onBackPressed is never called, so pressing back alone never closes the screen; only
	 * the confirm button does, by calling finish.
	 */
	@Override
	public void onBackPressed() {

		final Dialog popup = new Dialog(this);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.setContentView(R.layout.message_box);
		popup.setCancelable(false);
		popup.show();
		Button cikis = (Button) popup.findViewById(R.id.iptal);
		Button cikis2 = (Button) popup.findViewById(R.id.tamam);
		TextView text = (TextView) popup.findViewById(R.id.textYazi);
		text.setText("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?");

		cikis2.setText("ALT+F4");
		cikis.setText("Vazgeç");

		cikis.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popup.dismiss();

			}
		});
		cikis2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popup.dismiss();
				Launcher.this.finish();
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
