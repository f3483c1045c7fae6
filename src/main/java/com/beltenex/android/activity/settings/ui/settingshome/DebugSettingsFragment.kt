/*
 * Shows a debug screen of identifiers (application ID, stored device ID, saved auth token, saved
 * user ID, and Firebase instance ID and token), and tapping a row copies its value to the
 * clipboard. onViewCreated runs configureDebug once onCreateView has assigned the binding. The
 * token and user rows are filled straight away from saved data. The Firebase rows and the
 * force-crash button are wired only later, inside the nested callbacks of
 * PlatformConfigurationManager. Every row shares copyToClipBoard, which puts a labelled plain-text
 * clip on the clipboard and shows a short toast.
 */
package com.beltenex.android.activity.settings.ui.settingshome

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.beltenex.android.databinding.SettingsDebugFragmentBinding
import com.beltenex.android.settings.Settings
import com.beltenex.wbmdrxreminders.managers.MedReminderSharedPreferenceManager
import com.beltenex.wbmdsimullytics.platform.PlatformConfigurationManager

import beltenex.com.consumerauthentication.utils.SavedDataHandler

class DebugSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsDebugFragmentBinding

    companion object {
        fun newInstance() = DebugSettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToParent false, so the fragment manager, not the inflater, adds the
        // root to container.
        binding = SettingsDebugFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already assigned when configureDebug uses it.
        configureDebug()
    }

    @SuppressLint("SetTextI18n")
    private fun configureDebug() {
        binding.settingsMenuDebug.visibility = View.VISIBLE
        binding.tvAppId.text = "Application ID: com.beltenex.android"
        binding.tvAppId.setOnClickListener {
            copyToClipBoard(
                "com.beltenex.android",
                "Copy Application ID",
                "Application ID Copied to Clipboard"
            )
        }

        // The ID is read once here, so the click listener copies the value as it was when the view
        // was created, even if the setting changes later.
        val instanceId: String = Settings.singleton(requireContext()).getSetting("uuid", "")
        binding.textViewDeviceId.text = "Device ID: \n" + instanceId
        binding.textViewDeviceId.setOnClickListener {
            copyToClipBoard(
                instanceId,
                "Copy Device ID",
                "Device ID Copied to Clipboard"
            )
        }

        // The copy listener is attached only for a non-empty token, and an empty token shows a
        // login prompt with no copy action. A missing saved token or a null access token leaves
        // the row's layout text untouched.
        SavedDataHandler.getSavedToken(requireContext())?.let { token ->
            token.accessToken?.let { authToken->
                val authText = if (authToken.isNotEmpty()) {
                    binding.textViewAuthId.setOnClickListener {
                        copyToClipBoard(
                            authToken,
                            "Auth token",
                            "Auth token Copied to Clipboard"
                        )
                    }
                    "Auth Token: \n$authToken"
                } else "Auth token: Please login to get the token"
                binding.textViewAuthId.text = authText
            }

        }

        // Follows the same pattern as the token row: a null user ID leaves the row as laid out, an
        // empty one shows a prompt, and a non-empty one shows the ID and makes it copyable.
        SavedDataHandler.getSavedUserId(requireContext())?.let { userId ->
            val userText = if (userId.isNotEmpty()) {
                binding.textViewLoggedUserId.setOnClickListener {
                    copyToClipBoard(userId,
                        "User ID",
                        "User ID Copied to Clipboard"
                    )
                }
                "User ID: \n$userId"
            } else {
                "User ID: Please login to get the token"
            }
            binding.textViewLoggedUserId.text = userText
        }
        SavedDataHandler.getSavedToken(requireContext())?.let { token ->
            token.accessToken?.let { jwt ->
                if (jwt.isNotEmpty()) {
                    binding.textViewAuthId.setOnClickListener { copyToClipBoard(jwt, "Auth token", "Auth token Copied to Clipboard") }
                    binding.textViewAuthId.text = "Auth Token: \n$jwt"
                } else {
                    binding.textViewAuthId.text = "Auth token: Please login to get the token"

                }
            }
        }

        // If getInstance returns null or the fragment has no activity, the Firebase rows are
        // skipped and the force-crash button gets no listener.
        val platformConfigurationManager = PlatformConfigurationManager.getInstance()
        activity?.let { activity ->
            platformConfigurationManager?.let { manager ->
                manager.fetchPlatforms(activity) { platforms ->
                    manager.getUserConfigs(activity, platforms) { userConfiguration ->
                        if (userConfiguration.name == "Firebase") {
                            binding.settingsButtonForceCrash.setOnClickListener { forceCrash() }

                            // Example: a userId of "abc123:xyz" gives the instance ID "abc123".
                            // With no ':' the split returns the whole string, so the instance ID
                            // equals the token.
                            val userId: String = userConfiguration.userId
                            // The instance ID is the part of the user ID before the first ':'
                            val instanceId = userId.split(":")[0]

                            binding.textViewInstanceId.text = "Firebase Instance ID: \n$instanceId"
                            binding.textViewInstanceId.setOnClickListener { copyToClipBoard(instanceId, "Copy Firebase Instance ID", "Firebase Instance ID Copied to Clipboard") }

                            binding.textViewUserId.text = "Firebase Token: \n$userId"
                            binding.textViewUserId.setOnClickListener {
                                copyToClipBoard(userId, "Copy Firebase Token", "Firebase Token Copied to Clipboard")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun copyToClipBoard(copy: String, label: String, msg: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is the description attached to the clip, while copy is the text that is
        // actually placed on the clipboard.
        val clip = ClipData.newPlainText(label, copy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @Suppress("SameReturnValue")
    private fun forceCrash() {
        // Throws an uncaught exception from the click handler, so the app crashes on purpose and
        // the report carries the message "Crashlytics Test".
        throw RuntimeException("Crashlytics Test")
    }

    override fun onStop() {
        // Each time the fragment stops, the snooze timer value is set to "15" before the
        // superclass onStop runs.
        MedReminderSharedPreferenceManager.setSnoozeTimerValue(context, "15")
        super.onStop()
    }
}
