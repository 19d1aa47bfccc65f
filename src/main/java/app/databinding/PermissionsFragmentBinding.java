/*
 * Holds the Device settings tab's views in final fields, filled once by the constructor from the
 * views passed in. Eight of them are stored twice by chained assignment: once under a layout id
 * name and once under the name the tab's code reads. Both fields then point at one view object, so
 * either name reaches the same view, and the binding holds no other state. getRoot hands back the
 * outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_item3_device (the Device settings tab), built by
 * DeviceSettingsFragment.createBinding from the views it looks up.
 */
public final class PermissionsFragmentBinding implements ViewBinding {
  /**
   * Also stored as contentLayout, so getRoot and contentLayout give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * batteryProgressBar is an ImageView and is the same object as ivBattery.
   */
  @NonNull
  public final ImageView batteryProgressBar, ivClock;

  /**
   * Fifteen containers; clLocationPermission, clNotificationPermissionDialog and
   * clStatePermissionDialog are also reachable as layoutBackgroundLocation, layoutNotification and
   * layoutPhoneState.
   */
  @NonNull
  public final ConstraintLayout clBackProtect, clEdition, clEliminate, clHelp, clLocationPermission,
      clNoDevice, clNotificationManager, clNotificationPermission, clNotificationPermissionDialog,
      clPersonalData, clPrivacyPolicy, clSportPermission, clStatePermissionDialog, clUserAgreement,
      clUserInfo;

  /**
   * clSetting is a CardView, the only container here that is not a ConstraintLayout.
   */
  @NonNull
  public final CardView clSetting;

  /**
   * Fifteen labels; tvConnectStatus, tvPower and textCleardata are also stored as tvStatus,
   * tvBattery and cacheSize.
   */
  @NonNull
  public final TextView noDevice, textCleardata, textVersion, tvConnectStatus, tvDisconnectBinding,
      tvDisconnectBinding1, tvDownload, tvNotificationPermissionCancel,
      tvNotificationPermissionSetting, tvPermissionCancel, tvPermissionSetting,
      tvPhoneStatesPermissionCancel, tvPhoneStatesPermissionSetting, tvPower, tvWatchName;

  // The same views under the names the tab's listeners and runnables read them by.
  @NonNull
  public final ConstraintLayout layoutNotification, layoutBackgroundLocation, layoutPhoneState,
      contentLayout;

  @NonNull
  public final TextView tvStatus, tvBattery, cacheSize;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Takes the views in alphabetical order of their names across types, so callers must match
   * positions with care; each argument is stored as given, with no null check.
   */
  public PermissionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryProgressBar, @NonNull ConstraintLayout clBackProtect,
      @NonNull ConstraintLayout clEdition, @NonNull ConstraintLayout clEliminate,
      @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clLocationPermission,
      @NonNull ConstraintLayout clNoDevice, @NonNull ConstraintLayout clNotificationManager,
      @NonNull ConstraintLayout clNotificationPermission,
      @NonNull ConstraintLayout clNotificationPermissionDialog,
      @NonNull ConstraintLayout clPersonalData, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull CardView clSetting, @NonNull ConstraintLayout clSportPermission,
      @NonNull ConstraintLayout clStatePermissionDialog, @NonNull ConstraintLayout clUserAgreement,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivClock, @NonNull TextView noDevice,
      @NonNull TextView textCleardata, @NonNull TextView textVersion,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDisconnectBinding,
      @NonNull TextView tvDisconnectBinding1, @NonNull TextView tvDownload,
      @NonNull TextView tvNotificationPermissionCancel,
      @NonNull TextView tvNotificationPermissionSetting, @NonNull TextView tvPermissionCancel,
      @NonNull TextView tvPermissionSetting, @NonNull TextView tvPhoneStatesPermissionCancel,
      @NonNull TextView tvPhoneStatesPermissionSetting, @NonNull TextView tvPower,
      @NonNull TextView tvWatchName) {
    // Chained assignment: the value goes to contentLayout first and then to rootView, so both
    // fields share one reference.
    this.rootView = contentLayout = rootView;
    this.batteryProgressBar = ivBattery = batteryProgressBar;
    this.clBackProtect = clBackProtect;
    this.clEdition = clEdition;
    this.clEliminate = clEliminate;
    this.clHelp = clHelp;
    // From here on, each chained line gives a view a second name; reordering lines is harmless
    // since no line reads another field.
    this.clLocationPermission = layoutBackgroundLocation = clLocationPermission;
    this.clNoDevice = clNoDevice;
    this.clNotificationManager = clNotificationManager;
    this.clNotificationPermission = clNotificationPermission;
    this.clNotificationPermissionDialog = layoutNotification = clNotificationPermissionDialog;
    this.clPersonalData = clPersonalData;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSetting = clSetting;
    this.clSportPermission = clSportPermission;
    this.clStatePermissionDialog = layoutPhoneState = clStatePermissionDialog;
    this.clUserAgreement = clUserAgreement;
    this.clUserInfo = clUserInfo;
    this.ivClock = ivClock;
    this.noDevice = noDevice;
    this.textCleardata = cacheSize = textCleardata;
    this.textVersion = textVersion;
    this.tvConnectStatus = tvStatus = tvConnectStatus;
    this.tvDisconnectBinding = tvDisconnectBinding;
    this.tvDisconnectBinding1 = tvDisconnectBinding1;
    this.tvDownload = tvDownload;
    this.tvNotificationPermissionCancel = tvNotificationPermissionCancel;
    this.tvNotificationPermissionSetting = tvNotificationPermissionSetting;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvPhoneStatesPermissionCancel = tvPhoneStatesPermissionCancel;
    this.tvPhoneStatesPermissionSetting = tvPhoneStatesPermissionSetting;
    // tvPower doubles as tvBattery; all eight aliases must be assigned here because final fields
    // cannot be set later.
    this.tvPower = tvBattery = tvPower;
    this.tvWatchName = tvWatchName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
