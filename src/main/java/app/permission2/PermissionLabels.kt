/*
 * Fixed tables that turn a permission into the string resources shown when a request is explained.
 * permissionLabelIds maps a permission name, or a group key such as "storage_group", to a label
 * id. permissionDescriptionIds maps that label id on to a description id, so a description is
 * found in two steps and permissions that share a label also share a description. Both maps are
 * filled once, when the object is first used, and some entries depend on the SDK level running at
 * that moment. findLabelResId tries the permission's own name before its group.
 */
package app.permission2

import android.app.Activity
import android.os.Build
import app.permission.PermissionItem
import app.resources.R

object PermissionLabels {
    /**
     * Keys mix group keys and full permission strings, and the values are label string ids.
     * LinkedHashMap keeps insertion order.
     */
    val permissionLabelIds: MutableMap<String, Int>
    /**
     * Keyed by label id rather than by permission, so a later put with the same label id replaces
     * the earlier description.
     */
    val permissionDescriptionIds: MutableMap<Int, Int>

    /**
     * Runs on first access to the object, so Build.VERSION is read once per process and the
     * entries that depend on it never change afterwards.
     */
    init {
        permissionLabelIds = LinkedHashMap<String, Int>()
        permissionDescriptionIds = LinkedHashMap<Int, Int>()

        // A group key. findLabelResId reaches it only when the permission's own name has no entry.
        permissionLabelIds.put(
            "storage_group", R.string.common_permission_storage
        )
        // The storage pair is put again further down with the same values. That later put keeps
        // this position in the LinkedHashMap and changes nothing.
        permissionDescriptionIds.put(
            R.string.common_permission_storage,
            R.string.common_permission_storage_description
        )
        permissionLabelIds.put(
            "image_and_video_media_group",
            R.string.common_permission_image_and_video
        )
        permissionDescriptionIds.put(
            R.string.common_permission_image_and_video,
            R.string.common_permission_image_and_video_description
        )
        // Audio media is keyed by its permission name, while images and video use a group key.
        permissionLabelIds.put(
            "android.permission.READ_MEDIA_AUDIO", R.string.common_permission_music_and_audio
        )
        permissionDescriptionIds.put(
            R.string.common_permission_music_and_audio,
            R.string.common_permission_music_and_audio_description
        )
        // Camera and microphone are keyed by permission name, so the first lookup in
        // findLabelResId finds them.
        permissionLabelIds.put(
            "android.permission.CAMERA", R.string.common_permission_camera
        )
        permissionDescriptionIds.put(
            R.string.common_permission_camera,
            R.string.common_permission_camera_description
        )
        permissionLabelIds.put(
            "android.permission.RECORD_AUDIO", R.string.common_permission_microphone
        )
        permissionDescriptionIds.put(
            R.string.common_permission_microphone,
            R.string.common_permission_microphone_description
        )
        // Whatever the SDK level, the check below stores this label's description id.
        permissionLabelIds.put(
            "nearby_devices_group",
            R.string.common_permission_nearby_devices
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionDescriptionIds.put(
                R.string.common_permission_nearby_devices,
                R.string.common_permission_nearby_devices_description
            )
        } else {
            permissionDescriptionIds.put(
                R.string.common_permission_nearby_devices,
                R.string.common_permission_nearby_devices_description
            )
        }
        permissionLabelIds.put(
            "location_group", R.string.common_permission_location
        )
        // All three SDK ranges store the same description id for the location label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionDescriptionIds.put(
                R.string.common_permission_location,
                R.string.common_permission_location_description
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionDescriptionIds.put(
                R.string.common_permission_location,
                R.string.common_permission_location_description
            )
        } else {
            permissionDescriptionIds.put(
                R.string.common_permission_location,
                R.string.common_permission_location_description
            )
        }
        // Background location has its own label and description, separate from location_group.
        permissionLabelIds.put(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            R.string.common_permission_location_background
        )
        permissionDescriptionIds.put(
            R.string.common_permission_location_background,
            R.string.common_permission_location_background_description
        )
        // From SDK 36 on, the sensors group shows the health data label instead of the body
        // sensors label.
        permissionLabelIds.put(
            "sensors_group",
            if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) R.string.common_permission_health_data else R.string.common_permission_body_sensors
        )
        // Order matters here. On SDK 36 and above the key is the health data label, and the
        // health_group put further down replaces this value with the health data description.
        // Below 36 the body sensors label keeps the body sensors description.
        permissionDescriptionIds.put(
            if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) R.string.common_permission_health_data else R.string.common_permission_body_sensors,
            R.string.common_permission_body_sensors_description
        )
        permissionLabelIds.put(
            "android.permission.BODY_SENSORS_BACKGROUND",
            if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) R.string.common_permission_health_data_background else R.string.common_permission_body_sensors_background
        )
        // Same pattern as the sensors group. On SDK 36 and above, the later health background
        // entry overwrites this value with the health data background description.
        permissionDescriptionIds.put(
            if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) R.string.common_permission_health_data_background else R.string.common_permission_body_sensors_background,
            R.string.common_permission_body_sensors_background_description
        )
        // On SDK 36 and above this label id is shared with sensors_group, so this description is
        // the one both keys end up with.
        permissionLabelIds.put(
            "health_group",
            R.string.common_permission_health_data
        )
        permissionDescriptionIds.put(
            R.string.common_permission_health_data,
            R.string.common_permission_health_data_description
        )
        // Background and history health reads are keyed by permission name, each with its own
        // label and description.
        permissionLabelIds.put(
            "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND",
            R.string.common_permission_health_data_background
        )
        permissionDescriptionIds.put(
            R.string.common_permission_health_data_background,
            R.string.common_permission_health_data_background_description
        )
        permissionLabelIds.put(
            "android.permission.health.READ_HEALTH_DATA_HISTORY",
            R.string.common_permission_health_data_past
        )
        permissionDescriptionIds.put(
            R.string.common_permission_health_data_past,
            R.string.common_permission_health_data_past_description
        )
        // Call log, phone, contacts, calendar and SMS have only group keys, so their labels come
        // from the group lookup when the permission name has no key of its own.
        permissionLabelIds.put(
            "call_log_group",
            R.string.common_permission_call_logs
        )
        permissionDescriptionIds.put(
            R.string.common_permission_call_logs,
            R.string.common_permission_call_logs_description
        )
        permissionLabelIds.put(
            "phone_group",
            R.string.common_permission_phone
        )
        // Both branches store the same phone description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionDescriptionIds.put(
                R.string.common_permission_phone,
                R.string.common_permission_phone_description
            )
        } else {
            permissionDescriptionIds.put(
                R.string.common_permission_phone,
                R.string.common_permission_phone_description
            )
        }
        permissionLabelIds.put(
            "contacts_group",
            R.string.common_permission_contacts
        )
        permissionDescriptionIds.put(
            R.string.common_permission_contacts,
            R.string.common_permission_contacts_description
        )
        permissionLabelIds.put(
            "calendar_group",
            R.string.common_permission_calendar
        )
        permissionDescriptionIds.put(
            R.string.common_permission_calendar,
            R.string.common_permission_calendar_description
        )
        // The condition holds exactly when SDK_INT is below 30, since Q is 29. SDK 29 picks the
        // api29 label and SDK 30 picks the api30 label.
        permissionLabelIds.put(
            "android.permission.ACTIVITY_RECOGNITION",
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < 30) R.string.common_permission_activity_recognition_api29 else R.string.common_permission_activity_recognition_api30
        )
        // Uses the same expression as the label, so the description is keyed by whichever label
        // was chosen. Both labels get the one description.
        permissionDescriptionIds.put(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < 30) R.string.common_permission_activity_recognition_api29 else R.string.common_permission_activity_recognition_api30,
            R.string.common_permission_activity_recognition_description
        )
        permissionLabelIds.put(
            "android.permission.ACCESS_MEDIA_LOCATION",
            R.string.common_permission_access_media_location_information
        )
        permissionDescriptionIds.put(
            R.string.common_permission_access_media_location_information,
            R.string.common_permission_access_media_location_information_description
        )

        // The legacy read and write storage permissions share the storage_group label. A request
        // for both therefore yields a single line once buildPermissionMessage drops duplicates.
        permissionLabelIds.put(
            "android.permission.READ_EXTERNAL_STORAGE",
            R.string.common_permission_storage
        )
        permissionLabelIds.put(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            R.string.common_permission_storage
        )
        // Repeats the earlier storage pair. A put on an existing key keeps its original order and
        // value.
        permissionDescriptionIds.put(
            R.string.common_permission_storage,
            R.string.common_permission_storage_description
        )
        permissionLabelIds.put(
            "sms_group",
            R.string.common_permission_sms
        )
        permissionDescriptionIds.put(
            R.string.common_permission_sms,
            R.string.common_permission_sms_description
        )
        // This key is not in the android.permission namespace. findLabelResId still matches it by
        // exact string, like every other key.
        permissionLabelIds.put(
            "com.android.permission.GET_INSTALLED_APPS",
            R.string.common_permission_get_installed_apps
        )
        permissionDescriptionIds.put(
            R.string.common_permission_get_installed_apps,
            R.string.common_permission_get_installed_apps_description
        )
        // From here to the end, each entry is keyed by a single permission name and has its own
        // label, with the description keyed by that label, so each one gives its own message line.
        permissionLabelIds.put(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            R.string.common_permission_all_file_access
        )
        permissionDescriptionIds.put(
            R.string.common_permission_all_file_access,
            R.string.common_permission_all_file_access_description
        )
        permissionLabelIds.put(
            "android.permission.REQUEST_INSTALL_PACKAGES",
            R.string.common_permission_install_unknown_apps
        )
        permissionDescriptionIds.put(
            R.string.common_permission_install_unknown_apps,
            R.string.common_permission_install_unknown_apps_description
        )
        permissionLabelIds.put(
            "android.permission.SYSTEM_ALERT_WINDOW",
            R.string.common_permission_display_over_other_apps
        )
        permissionDescriptionIds.put(
            R.string.common_permission_display_over_other_apps,
            R.string.common_permission_display_over_other_apps_description
        )
        permissionLabelIds.put(
            "android.permission.WRITE_SETTINGS",
            R.string.common_permission_modify_system_settings
        )
        permissionDescriptionIds.put(
            R.string.common_permission_modify_system_settings,
            R.string.common_permission_modify_system_settings_description
        )
        // NOTIFICATION_SERVICE and POST_NOTIFICATIONS are separate keys with separate labels, so a
        // request for both produces two lines.
        permissionLabelIds.put(
            "android.permission.NOTIFICATION_SERVICE",
            R.string.common_permission_allow_notifications
        )
        permissionDescriptionIds.put(
            R.string.common_permission_allow_notifications,
            R.string.common_permission_allow_notifications_description
        )
        permissionLabelIds.put(
            "android.permission.POST_NOTIFICATIONS",
            R.string.common_permission_post_notifications
        )
        permissionDescriptionIds.put(
            R.string.common_permission_post_notifications,
            R.string.common_permission_post_notifications_description
        )
        permissionLabelIds.put(
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
            R.string.common_permission_allow_notifications_access
        )
        permissionDescriptionIds.put(
            R.string.common_permission_allow_notifications_access,
            R.string.common_permission_allow_notifications_access_description
        )
        permissionLabelIds.put(
            "android.permission.PACKAGE_USAGE_STATS",
            R.string.common_permission_apps_with_usage_access
        )
        permissionDescriptionIds.put(
            R.string.common_permission_apps_with_usage_access,
            R.string.common_permission_apps_with_usage_access_description
        )
        permissionLabelIds.put(
            "android.permission.SCHEDULE_EXACT_ALARM",
            R.string.common_permission_alarms_reminders
        )
        permissionDescriptionIds.put(
            R.string.common_permission_alarms_reminders,
            R.string.common_permission_alarms_reminders_description
        )
        permissionLabelIds.put(
            "android.permission.ACCESS_NOTIFICATION_POLICY",
            R.string.common_permission_do_not_disturb_access
        )
        permissionDescriptionIds.put(
            R.string.common_permission_do_not_disturb_access,
            R.string.common_permission_do_not_disturb_access_description
        )
        permissionLabelIds.put(
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            R.string.common_permission_ignore_battery_optimize
        )
        permissionDescriptionIds.put(
            R.string.common_permission_ignore_battery_optimize,
            R.string.common_permission_ignore_battery_optimize_description
        )
        permissionLabelIds.put(
            "android.permission.BIND_VPN_SERVICE",
            R.string.common_permission_vpn
        )
        permissionDescriptionIds.put(
            R.string.common_permission_vpn,
            R.string.common_permission_vpn_description
        )
        permissionLabelIds.put(
            "android.permission.PICTURE_IN_PICTURE",
            R.string.common_permission_picture_in_picture
        )
        permissionDescriptionIds.put(
            R.string.common_permission_picture_in_picture,
            R.string.common_permission_picture_in_picture_description
        )
        permissionLabelIds.put(
            "android.permission.USE_FULL_SCREEN_INTENT",
            R.string.common_permission_full_screen_notifications
        )
        permissionDescriptionIds.put(
            R.string.common_permission_full_screen_notifications,
            R.string.common_permission_full_screen_notifications_description
        )
        permissionLabelIds.put(
            "android.permission.BIND_DEVICE_ADMIN",
            R.string.common_permission_device_admin
        )
        permissionDescriptionIds.put(
            R.string.common_permission_device_admin,
            R.string.common_permission_device_admin_description
        )
        permissionLabelIds.put(
            "android.permission.BIND_ACCESSIBILITY_SERVICE",
            R.string.common_permission_accessibility_service
        )
        permissionDescriptionIds.put(
            R.string.common_permission_accessibility_service,
            R.string.common_permission_accessibility_service_description
        )
        permissionLabelIds.put(
            "android.permission.MANAGE_MEDIA",
            R.string.common_permission_manage_media
        )
        permissionDescriptionIds.put(
            R.string.common_permission_manage_media,
            R.string.common_permission_manage_media_description
        )
    }

    /**
     * Returns the first id above zero, checking the name and then the group. For example, a
     * permission with no key of its own whose group is "location_group" gets the location label.
     * If neither lookup finds one, the result can be null, so callers must check for it;
     * buildPermissionMessage also treats 0 as missing.
     */
    fun findLabelResId(activity: Activity, permissionKind: PermissionItem): Int? {
        val permission = permissionKind.getPermissionName()
        val group = permissionKind.getPermissionGroup()
        val permissionMap = permissionLabelIds
        val labelId = permissionMap[permission]
        if (labelId != null && labelId > 0) {
            return labelId
        }
        val groupId = permissionMap[group]
        if (groupId != null && groupId > 0) {
            return groupId
        }
        // Reached only when neither lookup gave a positive id. A non-positive group value is never
        // returned.
        return labelId
    }

}
