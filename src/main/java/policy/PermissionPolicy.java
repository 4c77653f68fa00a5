/*
 * Abstract permission policy whose behaviour is selected by an integer kind fixed at construction.
 * Kind 0 uses a transparent activity and the runtime permission request. Any other kind uses an
 * opaque activity that starts a settings screen and has its own check interval. Both the grant
 * check and the request decision depend on whether getTargetSdk is above the device SDK level. It
 * also builds an ordered list of settings intents, with ROM-specific editors ahead of generic
 * pages.
 */
package policy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.form.FormHelper;
import app.orientation.NameCollector;
import app.permission.ActivityType;
import app.permission.RequestType;

import base.PermissionBase;

import com.tencent.bugly.proguard.o1_2;

import fallback.FallbackPolicy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import modern.ModernPolicy;

import rom.RomInfo;

import util.PermissionUtils;

public abstract class PermissionPolicy extends PermissionBase{
	/**
	 * 0 selects the request-permissions path. Any other value selects the start-activity path.
	 */
	public final int kind;

	public PermissionPolicy(int kind) {
		this.kind = kind;
	}

	@Override
	public final ActivityType getActivityType() {
		switch (kind) {
			case 0:
				return ActivityType.TRANSPARENT_ACTIVITY;
			default:
				return ActivityType.OPAQUE_ACTIVITY;
		}
	}

	@Override
	public final RequestType getRequestType() {
		switch (kind) {
			case 0:
				return RequestType.REQUEST_PERMISSIONS;
			default:
				return RequestType.START_ACTIVITY;
		}
	}

	@Override
	public final boolean shouldRequest(Activity activity) {
		switch (kind) {
			case 0:
				// If the permission's target SDK is above the device level, isRequestBlocked
				// decides, and it returns false unless a subclass overrides it. Otherwise
				// shouldShowRationale decides. Kinds other than 0 always return false.
				return this.getTargetSdk() > Build.VERSION.SDK_INT ? isRequestBlocked(activity) : this.shouldShowRationale(activity);
			default:
				return false;
		}
	}

	@Override
	public boolean checkPermission(Context context, boolean isStrict) {
		// When getTargetSdk exceeds Build.VERSION.SDK_INT, isGrantedModern answers, and it returns
		// true unless overridden. Otherwise isGrantedLegacy runs the platform self-permission
		// check.
		if (this.getTargetSdk() > Build.VERSION.SDK_INT) {
			return isGrantedModern(context, isStrict);
		} else {
			return isGrantedLegacy(context, isStrict);
		}
	}


	@Override
	public boolean isRuntimePermission() {
		switch (kind) {
			case 0:
				// For kind 0, every policy except ModernPolicy subclasses counts as runtime. For
				// other kinds, only FallbackPolicy subclasses count.
				return !(this instanceof ModernPolicy);
			default:
				return this instanceof FallbackPolicy;
		}
	}

	public boolean isRequestBlocked(Activity activity) {
		return false;
	}

	public boolean shouldShowRationale(Activity activity) {
		// This is true only when the permission is in NameCollector.pendingNames, is not granted
		// (0 is PERMISSION_GRANTED), and no rationale would be shown. Every other case gives
		// false.
		if (PermissionUtils.containsPermission(this.getPermissionName(), NameCollector.pendingNames) && activity.checkSelfPermission(this.getPermissionName()) != 0) {
			String permission = this.getPermissionName();
			// On API 31 the rationale flag is read from PackageManager through reflection. If the
			// lookup or the call throws, the error is printed and the Activity method below
			// answers instead.
			if (Build.VERSION.SDK_INT == 31) {
				try {
					Application application = activity.getApplication();
					PackageManager pm = application.getPackageManager();

					Method method = PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class);
					boolean shouldShow = (Boolean) method.invoke(pm, permission);
					return !shouldShow;
				} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			return !activity.shouldShowRequestPermissionRationale(permission);
		} else {
			return false;
		}

	}

	public boolean isGrantedModern(Context context, boolean isStrict) {
		boolean bool;
		bool=true;
		return bool;
	}

	public boolean isGrantedLegacy(Context context, boolean isStrict) {
		boolean bool;
		// 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not granted.
		bool = context.checkSelfPermission(getPermissionName()) == 0;
		return bool;
	}

	@Override
	public List getSettingsIntents(Context context) {
		List list;
		// Intents are added in order of preference: ROM-specific permission editors first, then an
		// intent FormHelper builds for this policy, two general application settings pages, and a
		// final fallback from FormHelper.
		list=new ArrayList<Intent>(5);
		// Check MIUI A
		if (RomInfo.romType == 2366768) {
			String[] keysA = RomInfo.keysB;
			String[] group = new String[3];

			// Each of the first three entries of RomInfo.keysB goes through o1_2.z0. That array
			// must hold at least three entries, or ArrayIndexOutOfBoundsException is thrown.
			for (int i = 0; i < 3; i++) {
				String decoded = o1_2.z0(keysA[i]);
				group[i] = decoded;
			}
			for (int i = 0; i < group.length; i++) {
				// The first entry equal to "cn" (case-insensitive) ends the search. The editor
				// intent is added only if RomInfo.isChinaRom also holds.
				if (group[i].equalsIgnoreCase("cn")) {
					if (RomInfo.isChinaRom()) {
						list.add(new Intent("miui.intent.action.APP_PERM_EDITOR")
						.putExtra("extra_pkgname", context.getPackageName()));
						break;
					}
					break;
				}
			}
		}
		// Check MIUI B
		if (RomInfo.romType == -1248529104) {
			String[] keysB = RomInfo.keysA;
			String[] group = new String[3];

			for (int i = 0; i < 3; i++) {
				String decoded = o1_2.z0(keysB[i]);
				group[i] = decoded;
			}
			for (int i = 0; i < group.length; i++) {
				if (group[i].equalsIgnoreCase("cn")) {
					if (RomInfo.isChinaRom()) {
						String ver = RomInfo.versionName;
						if (ver == null) {
							ver = "";
						}
						if (!ver.matches("^2\\.0\\.[0-5]\\.\\d+$")) {
							list.add(new Intent("miui.intent.action.APP_PERM_EDITOR")
									.putExtra("extra_pkgname", context.getPackageName()));
						}
						break;
					}
					break;
				}
			}
		}
		// Check FlyMe
		if (RomInfo.romType == 67983659) {
		// This ROM gets its own app-security screen, keyed by the package name.
		list.add(new Intent("com.meizu.safe.security.SHOW_APPSEC")
						.putExtra("packageName", context.getPackageName()));
		}
		// These four generic entries are added on every device, so the returned list is never
		// empty.
		list.add(FormHelper.createSettingsIntent(context, this));
		list.add(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
		list.add(new Intent("android.settings.APPLICATION_SETTINGS"));
		list.add(FormHelper.createFallbackIntent());

		return list;
	}

	@Override
	public int getCheckInterval(Activity activity) {
		// Only kind 1 computes its own interval. Kind 0 and all other kinds use the base class
		// value.
		switch (kind){
			case 1:
				if (!this.isAvailable(activity)) {
					// When the policy is not available for this activity, 0 is returned.
					return 0;
				} else {
					int interval;
					interval = 300;
					// Android 11 及以上版本的设备，间隔为 200
					if (Build.VERSION.SDK_INT >= 30) {
						interval = 200;
					}
					// 特定 ROM 上，Android 8.0 及以上为 300，更低版本为 500
					int rom = RomInfo.romType;
					// For these three ROM types the SDK rule above is replaced: 300 on API 26 and
					// later, 500 below. For example, API 31 gives 200 on other devices but 300 on
					// a listed ROM.
					if (rom == 2132284 || rom == 1583864138 || rom == -182666708) {
						if (Build.VERSION.SDK_INT >= 26) {
							interval = 300;
						} else {
							interval = 500;
						}

					}
					return interval;
				}
			default:
				return super.getCheckInterval(activity);
		}
	}

}
