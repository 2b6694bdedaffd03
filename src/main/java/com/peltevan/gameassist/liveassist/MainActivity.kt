/*
 * The app's one screen, built in code: pairing and assist sessions, the glasses (registration,
 * camera permission, video and pictures), Coach answers and the optional glasses HUD. The helpers
 * beside this file read and write the state kept here.
 */
package com.peltevan.gameassist.liveassist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.addDisplay
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All screen state lives in public mutable fields, so the helper functions that take this activity
 * as a parameter can read and change it. lifecycleScope coroutines resume on the main thread after
 * each withContext(Dispatchers.IO) block.
 */
class MainActivity : ComponentActivity() {
    lateinit var vault: Vault
    /**
     * This is null until pairing succeeds, and onCreate restores it from Vault.
     */
    var token: String? = null
    /**
     * This holds the last assist state returned by the server and is set only through showAssist.
     * The heartbeat, askCoach and onStop all consult it.
     */
    var assistSession: GameAssistApi.Assist? = null
    /**
     * One flag is shared by pair, assistCommand, askCoach and startQuickAssist, so a tap on any of
     * them while it is set returns without a message.
     */
    var requestInFlight = false
    /**
     * This is true only between onStart and onStop.
     */
    var appInForeground = false
    private var heartbeatJob: Job? = null

    // Glasses registration, devices and camera permission.
    var registeredDeviceCount = 0
    /**
     * renderMetaStatus shows the size of this set as the linked count.
     */
    val linkedDeviceIds = mutableSetOf<DeviceIdentifier>()
    val displayDeviceIds = mutableSetOf<DeviceIdentifier>()
    val metadataJobs = mutableMapOf<DeviceIdentifier, Job>()
    var permissionRequestInFlight = false
    var permissionCheckWarning: String? = null
    /**
     * Each refreshGlassesPermission increments this and hands the new value to its lookup, so
     * every lookup carries a distinct number.
     */
    var permissionLookupGeneration = 0L
    var cameraPermissionRetryJob: Job? = null
    var lastCameraGrantCallbackAtMs = 0L
    /**
     * This gives a 3-second window measured against lastCameraGrantCallbackAtMs, which holds
     * elapsedRealtime at the moment of the grant callback.
     */
    val cameraPermissionSyncGraceMs = 3_000L
    /**
     * null means not yet known and renders as "unknown". startVideo proceeds only when this is
     * exactly true.
     */
    var glassesCameraPermissionGranted: Boolean? = null
    private var permissionFeedbackJob: Job? = null

    // Glasses video and pictures.
    var session: DeviceSession? = null
    var camera: Camera? = null
    /**
     * startVideo increments this for each new session. The collectors and captures receive the
     * value current when they start, which tags their work with that session.
     */
    var cameraGeneration = 0L
    /**
     * This is shown as the video state only while a session exists that is neither ready nor
     * starting.
     */
    var observedStreamState = "none"
    var glassesStreamWasLive = false
    var cameraStarting = false
    var glassesCameraReady = false
    var glassesFramesObserved = 0
    var glassesFrameReceived = false
    var captureInFlight = false
    var latestImage: Bitmap? = null

    // Glasses HUD.
    var display: Display? = null
    var displayReady = false
    /**
     * This is bumped when a display is attached and when the HUD is switched off.
     * showHintIfRequested passes the current value to showHint.
     */
    var displayGeneration = 0
    var hudSupported = false
    /**
     * This mirrors the HUD switch; a request made before a session exists is only recorded.
     */
    var hudRequested = false

    lateinit var coachWelcome: CoachWelcome
    private var speech: TextToSpeech? = null

    lateinit var preview: ImageView
    var glassesPhotoPreview: ImageView? = null
    var seePhotoAction: Button? = null
    var captureCameraAction: Button? = null
    var glassesPhotoFeedback: TextView? = null
    lateinit var consentBox: CheckBox
    lateinit var hudMode: Switch
    private lateinit var screen: LinearLayout
    private lateinit var statusText: TextView
    private lateinit var releaseText: TextView
    private lateinit var assistText: TextView
    private lateinit var accountText: TextView
    private lateinit var metaStatus: TextView
    private lateinit var permissionFeedback: TextView
    private lateinit var codeField: EditText
    private lateinit var questionField: EditText
    private lateinit var gameChoice: Spinner
    private lateinit var platformChoice: Spinner
    private lateinit var editionChoice: Spinner

    /**
     * The views are stacked in the order they are created, because label, field, button, image and
     * choice each append to screen immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vault = Vault(this)
        // The token must be loaded before assistText is built, because that label reads it.
        token = vault.load()
        screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        screen.addView(ImageView(this).apply { setImageResource(R.drawable.gameassist_brand) })
        statusText = label("Pair this phone with your GameAssist account to begin.")
        releaseText = label("")

        codeField = field("Pairing code").apply { inputType = InputType.TYPE_CLASS_NUMBER }
        button("Pair") { pair() }
        assistText = label(if (token == null) "Not paired" else "Paired")
        button("Start assist") { assistCommand("start") }
        button("Pause assist") { assistCommand("pause") }
        button("Refresh assist") { assistCommand("refresh") }
        button("Check usage") { checkUsage() }
        accountText = label("")

        button("Connect glasses") { Wearables.startRegistration() }
        button("Allow camera") { allowCamera() }
        permissionFeedback = label("").apply { visibility = View.GONE }
        metaStatus = label("")
        button("Start video") { startVideo() }
        // When no session exists, the elvis branch reports this instead of doing nothing.
        button("Stop video") { session?.stop() ?: update("Glasses video is not running.") }
        captureCameraAction = button("📷  Take a glasses picture") { takePicture() }
        glassesPhotoFeedback = label("")
        glassesPhotoPreview = image()
        // The button starts hidden.
        seePhotoAction = button("See photo") { seePhoto() }.apply { visibility = View.GONE }
        hudMode = Switch(this).apply {
            text = "Show hints on the glasses HUD"
            isEnabled = false
            setOnCheckedChangeListener { _, on -> toggleHud(on) }
        }
        screen.addView(hudMode)

        // The welcome label sits above the preview and the question field and hides itself after
        // the first Coach answer.
        coachWelcome = CoachWelcome(label(""))
        preview = image()
        questionField = field("Your question").apply { setText("What should I do next?") }
        gameChoice = choice("Any game", "Minecraft", "Elden Ring", "Fortnite")
        platformChoice = choice("PC", "PlayStation", "Xbox", "Switch")
        editionChoice = choice("Standard", "Deluxe", "Game of the Year")
        consentBox = CheckBox(this).apply { text = "Send this picture to Coach" }
        screen.addView(consentBox)
        button("Ask Coach") { askCoach() }
        button("Quick Assist") { startQuickAssist() }
        setContentView(ScrollView(this).apply { addView(screen) })

        speech = TextToSpeech(this) {}
        renderMetaStatus()
        // Both watchers run in lifecycleScope and stop when the activity is destroyed.
        lifecycleScope.launch { watchRegistrationState() }
        lifecycleScope.launch { watchDevices(lifecycleScope) }
        lifecycleScope.launch {
            try {
                val release = withContext(Dispatchers.IO) { fetchRelease() }
                // Only a strictly newer versionCode shows the notice; an equal or older release
                // leaves the label empty. For example, release 0.26.0 against build 0.25.0 shows
                // the notice.
                if (release.versionCode > BuildConfig.VERSION_CODE) {
                    releaseText.text = "Version ${release.versionName} is available; this is ${BuildConfig.VERSION_NAME}."
                }
            } catch (exception: Exception) {
                releaseText.text = "Could not check for updates: ${exception.message ?: "connection error"}"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        appInForeground = true
        // Without a saved token there is nothing to load.
        val saved = token ?: return
        lifecycleScope.launch {
            try {
                showAssist(withContext(Dispatchers.IO) { fetchAssist(saved) })
            } catch (exception: Exception) {
                update("Could not load your assist: ${exception.message ?: "connection error"}")
            }
        }
    }

    /**
     * The token and session are captured before launching. The pause coroutine still runs after
     * onStop, because lifecycleScope is cancelled only when the activity is destroyed.
     */
    override fun onStop() {
        appInForeground = false
        val saved = token
        val running = assistSession
        // Only an assist whose status is "active" is paused; paused or idle ones are left alone.
        if (saved != null && running?.status == "active") {
            lifecycleScope.launch {
                try {
                    showAssist(withContext(Dispatchers.IO) { assistPause(saved, running) })
                } catch (exception: Exception) {
                    update("Could not pause your assist: ${exception.message ?: "connection error"}")
                }
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        speech?.shutdown()
        super.onDestroy()
    }

    /**
     * Each builder adds its view to screen as a side effect and returns it.
     */
    private fun label(text: String) = TextView(this).also { it.text = text; screen.addView(it) }

    /**
     * Images start hidden, and adjustViewBounds keeps the picture's aspect ratio.
     */
    private fun image() = ImageView(this).also { it.visibility = View.GONE; it.adjustViewBounds = true; screen.addView(it) }

    private fun field(hint: String) = EditText(this).also { it.hint = hint; screen.addView(it) }

    private fun button(text: String, onClick: () -> Unit) = Button(this).also {
        it.text = text
        it.setOnClickListener { onClick() }
        screen.addView(it)
    }

    private fun choice(vararg options: String) = Spinner(this).also {
        // Separate layouts style the closed spinner and its drop-down rows.
        it.adapter = ArrayAdapter(this, R.layout.gameassist_spinner_selected, options)
            .apply { setDropDownViewResource(R.layout.gameassist_spinner_dropdown) }
        screen.addView(it)
    }

    fun update(text: String) {
        statusText.text = text
    }

    /**
     * The label splits the remaining seconds, so 1830 shows "30 min 30 s". A heartbeat loop starts
     * only for an active assist when no loop is already alive. Later calls from inside the loop
     * therefore never start a second one.
     */
    fun showAssist(state: GameAssistApi.Assist) {
        assistSession = state
        assistText.text = "Assist ${state.id}: ${state.status} · ${state.remainingSeconds / 60} min ${state.remainingSeconds % 60} s left"
        // heartbeatJob?.isActive != true is true both when no job exists and when the old job has
        // ended.
        if (state.status == "active" && heartbeatJob?.isActive != true) {
            heartbeatJob = lifecycleScope.launch {
                while (true) {
                    // After each 60-second wait, the loop ends if the phone is no longer paired or
                    // the assist is no longer active. A failed heartbeat only reports the error
                    // and keeps looping.
                    delay(60_000)
                    val saved = token ?: break
                    val running = assistSession?.takeIf { it.status == "active" } ?: break
                    try {
                        showAssist(withContext(Dispatchers.IO) { assistHeartbeat(saved, running) })
                    } catch (exception: Exception) {
                        update("Assist heartbeat failed: ${exception.message ?: "connection error"}")
                    }
                }
            }
        }
    }

    private fun pair() {
        val code = codeField.text.toString().trim()
        // The empty-code check comes before the in-flight guard, so it always gives feedback.
        if (code.isEmpty()) return update("Type the pairing code from your GameAssist account.")
        if (requestInFlight) return
        requestInFlight = true
        lifecycleScope.launch {
            try {
                val paired = withContext(Dispatchers.IO) { pairPhoneToken(code) }
                // The token is persisted before it is used, so a restart keeps the pairing even if
                // the following assist fetch fails.
                savePairingToken(paired)
                token = paired
                showAssist(withContext(Dispatchers.IO) { pairPhoneAssist(paired) })
                update("Phone paired.")
            } catch (exception: Exception) {
                update("Pairing failed: ${exception.message ?: "connection error"}")
            } finally {
                // The flag is cleared whether pairing succeeded or failed.
                requestInFlight = false
            }
        }
    }

    private fun assistCommand(action: String) {
        val saved = token ?: return update("Pair this phone first.")
        if (requestInFlight) return
        requestInFlight = true
        // The flag is set here and handed to runAssistCommand inside the coroutine.
        lifecycleScope.launch { runAssistCommand(null, this@MainActivity, action, saved) }
    }

    /**
     * Nothing guards this against repeated taps. The two fetches run one after the other, and the
     * label shows the summary line followed by one line per activity event.
     */
    private fun checkUsage() {
        val saved = token ?: return update("Pair this phone first.")
        lifecycleScope.launch {
            try {
                val snapshot = withContext(Dispatchers.IO) { fetchWotaSnapshot(saved) }
                val activity = withContext(Dispatchers.IO) { fetchWotaActivity(saved) }
                accountText.text = (listOf("Used ${snapshot.usedSeconds} s · ${snapshot.questions} questions · ${snapshot.remainingSeconds} s left") + activity.events).joinToString("\n")
            } catch (exception: Exception) {
                update("Could not load usage: ${exception.message ?: "connection error"}")
            }
        }
    }

    fun refreshGlassesPermission(fromPermissionReturn: Boolean = false) {
        // The incremented number is read before launching, so this lookup keeps its own value even
        // if another refresh follows.
        val lookup = ++permissionLookupGeneration
        lifecycleScope.launch { checkGlassesPermission(lookup, fromPermissionReturn) }
    }

    /**
     * A grant clears any permission warning, but a denial leaves it in place. The allowed or
     * not-allowed feedback appears only when returning from the permission request.
     */
    fun applyGlassesPermission(granted: Boolean, fromPermissionReturn: Boolean) {
        glassesCameraPermissionGranted = granted
        if (granted) permissionCheckWarning = null
        if (fromPermissionReturn) {
            showPermissionFeedback(if (granted) "✓ Camera access allowed" else "Camera access not allowed", granted)
        }
        renderMetaStatus()
    }

    fun showPermissionFeedback(text: String, success: Boolean) {
        permissionFeedback.text = text
        permissionFeedback.setTextColor(if (success) GOOD else BAD)
        permissionFeedback.visibility = View.VISIBLE
        // The previous fade is cancelled, so only the newest message runs its fade-out.
        permissionFeedbackJob?.cancel()
        permissionFeedbackJob = lifecycleScope.launch { fadeOutPermissionFeedback(permissionFeedback) }
    }

    /**
     * This requires registered glasses and allows one request at a time. The approval wait and the
     * permission request run as separate coroutines.
     */
    private fun allowCamera() {
        if (Wearables.registrationState.value != RegistrationState.REGISTERED) return update("Connect glasses first.")
        if (permissionRequestInFlight) return
        permissionRequestInFlight = true
        update("Approve camera access for your glasses…")
        lifecycleScope.launch { awaitMetaApproval() }
        lifecycleScope.launch {
            val result = Wearables.requestPermission(Permission.CAMERA)
            // The flag clears before the result is examined, so a failure also allows a new
            // request.
            permissionRequestInFlight = false
            result.onSuccess { status ->
                if (status == PermissionStatus.Granted) {
                    // The grant time is recorded before the state is applied. A previous retry job
                    // is cancelled, and a new refresh is launched with a delay argument of 0.
                    lastCameraGrantCallbackAtMs = SystemClock.elapsedRealtime()
                    applyGlassesPermission(true, true)
                    cameraPermissionRetryJob?.cancel()
                    cameraPermissionRetryJob = lifecycleScope.launch { delayedGlassesPermissionRefresh(0L) }
                } else {
                    applyGlassesPermission(false, true)
                }
            }.onFailure { error, _ -> showPermissionFeedback("Camera access failed: ${error.description}", false) }
        }
    }

    private fun startVideo() {
        if (glassesCameraPermissionGranted != true) return update("Allow camera for your glasses first.")
        if (session != null) return update("Glasses video is already on.")
        // The generation increments even when session creation then fails.
        val generation = ++cameraGeneration
        Wearables.createSession().fold({ started ->
            session = started
            cameraStarting = true
            glassesStreamWasLive = false
            glassesFramesObserved = 0
            // lifecycleScope dispatches on Dispatchers.Main.immediate, so this collector starts on
            // the spot and subscribes before started.start() runs.
            lifecycleScope.launch { started.state.collect(SessionStateCollector(generation, this@MainActivity, started)) }
            started.start()
            update("Starting glasses video…")
        }, { error, _ -> update("Could not start glasses video: ${error.description}") })
        renderMetaStatus()
    }

    /**
     * All four collectors receive the same session and generation.
     */
    fun attachCamera(session: DeviceSession, generation: Long) {
        val attached = session.addCamera()
        camera = attached
        lifecycleScope.launch { collectStreamState(attached, generation, this@MainActivity, session) }
        lifecycleScope.launch { collectStreamErrors(attached, generation, this@MainActivity, session) }
        lifecycleScope.launch { collectVideoFrames(attached, generation, this@MainActivity, session) }
        lifecycleScope.launch { collectSessionErrors(session, generation) }
    }

    private fun takePicture() {
        val active = camera
        if (active == null || !glassesCameraReady) return update("Start glasses video first.")
        if (captureInFlight) return
        captureInFlight = true
        captureCameraAction?.text = "Taking a picture…"
        // The generation current at the tap goes to captureOnce together with the camera it was
        // checked against.
        val generation = cameraGeneration
        lifecycleScope.launch { captureOnce(generation, this@MainActivity, active) }
    }

    /**
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    fun decodePhoto(photo: PhotoData): Bitmap? = BitmapFactory.decodeByteArray(photo.data, 0, photo.data.size)

    fun photoFeedback(text: String, success: Boolean = false) {
        glassesPhotoFeedback?.text = text
        glassesPhotoFeedback?.setTextColor(if (success) GOOD else BAD)
    }

    private fun seePhoto() {
        val image = latestImage ?: return update("Take a glasses picture first.")
        // Each call re-encodes the latest bitmap into the same cache file, overwriting the
        // previous one.
        val file = File(cacheDir, "photos").apply { mkdirs() }.resolve("glasses.jpg")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The authority must match a FileProvider declared for this package; otherwise
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.photos", file)
        try {
            // The read grant lets the viewing app open the content URI without any storage
            // permission.
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/jpeg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (_: ActivityNotFoundException) {
            update("No app here can open the picture.")
        }
    }

    fun renderMetaStatus() {
        val registered = Wearables.registrationState.value == RegistrationState.REGISTERED
        val permission = when (glassesCameraPermissionGranted) { true -> "allowed"; false -> "not allowed"; null -> "unknown" }
        // Checks run in order: a ready camera shows LIVE even if cameraStarting is still set, and
        // the raw stream state appears only for a session that is neither ready nor starting.
        val video = when { glassesCameraReady -> "LIVE"; cameraStarting -> "starting"; session != null -> observedStreamState; else -> "off" }
        val hud = when { !hudSupported -> "not supported"; displayReady -> "on"; hudRequested -> "requested"; else -> "off" }
        // listOfNotNull drops the warning line when permissionCheckWarning is null.
        metaStatus.text = listOfNotNull(
            "Glasses: " + if (registered) "registered" else "not connected",
            "Devices: $registeredDeviceCount registered, ${linkedDeviceIds.size} linked",
            "Camera: $permission",
            permissionCheckWarning,
            "Video: $video · $glassesFramesObserved frames" + if (glassesFrameReceived) " · picture received" else "",
            "HUD: $hud",
        ).joinToString("\n")
    }

    /**
     * Switching on attaches a display only with a running session, HUD support and no display yet.
     * Switching off bumps displayGeneration and clears any existing display. In every case,
     * hudRequested records the switch position.
     */
    private fun toggleHud(on: Boolean) {
        hudRequested = on
        val active = display
        val running = session
        if (on && running != null && hudSupported && active == null) {
            attachDisplay(running)
        } else if (!on) {
            displayGeneration++
            if (active != null) lifecycleScope.launch { clearHudContent(active) }
        }
        renderMetaStatus()
    }

    fun attachDisplay(session: DeviceSession) {
        val added = session.addDisplay()
        display = added
        // The bump gives the new display a generation that differs from any hint started before
        // it.
        displayGeneration++
        lifecycleScope.launch { attachDisplayCollect(added, this@MainActivity) }
    }

    /**
     * A hint goes out only when a display exists, the HUD was requested and the display is ready.
     * The generation at this moment is handed to showHint.
     */
    fun showHintIfRequested(text: String) {
        val active = display ?: return
        if (hudRequested && displayReady) {
            val generation = displayGeneration
            lifecycleScope.launch { showHint(active, generation, text) }
        }
    }

    fun speak(text: String) {
        // QUEUE_FLUSH cuts off any answer still being spoken.
        speech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "coach-answer")
    }

    private fun chosen(spinner: Spinner) = spinner.selectedItem.toString()

    /**
     * The checks run in a fixed order: token, picture, consent, assist, then the in-flight guard.
     * These early returns happen before the coroutine, so they leave the consent box as it is.
     */
    private fun askCoach() {
        val saved = token ?: return update("Pair this phone first.")
        val picture = latestImage ?: return update("Take a glasses picture first.")
        if (!consentBox.isChecked) return update("Tick the box to send this picture to Coach.")
        if (assistSession == null) return update("Start an assist before asking Coach.")
        if (requestInFlight) return
        requestInFlight = true
        // The question and choices are read on the main thread before the request starts.
        val question = questionField.text.toString()
        val game = chosen(gameChoice)
        val platform = chosen(platformChoice)
        val edition = chosen(editionChoice)
        lifecycleScope.launch {
            try {
                val preflight = withContext(Dispatchers.IO) { fetchPreflight(saved) }
                // An early return on a not-ready preflight still runs finally, which clears
                // consent and the in-flight flag.
                if (!preflight.ready) return@launch update(preflight.message)
                update("Coach is looking at your picture…")
                val answer = withContext(Dispatchers.IO) {
                    analyzeNowResult(saved, picture, question, "coach", this@MainActivity, game, platform, edition)
                }
                update("${answer.agent.uppercase()}: ${answer.text}")
                // The welcome line is hidden only after a successful answer.
                coachWelcome.firstRealAnswerReceived()
                speak(answer.text)
                showHintIfRequested(answer.text)
            } catch (exception: Exception) {
                update("Coach: ${exception.message ?: "network error"}")
            } finally {
                // Each request needs fresh consent, as each picture does.
                consentBox.isChecked = false
                requestInFlight = false
            }
        }
    }

    /**
     * Both flags are set here and then handed over to quickAssist. The spinner choices are read
     * inside the coroutine, which starts at once on the main thread.
     */
    private fun startQuickAssist() {
        val saved = token ?: return update("Pair this phone first.")
        val active = camera
        if (active == null || !glassesCameraReady) return update("Start glasses video first.")
        if (!consentBox.isChecked) return update("Tick the box to send the next picture to Coach.")
        if (requestInFlight || captureInFlight) return
        requestInFlight = true
        captureInFlight = true
        val question = questionField.text.toString()
        lifecycleScope.launch {
            quickAssist(active, "coach", saved, question, chosen(gameChoice), chosen(platformChoice), chosen(editionChoice))
        }
    }

    private companion object {
        /**
         * These opaque ARGB colors are used for success and failure text in the feedback labels.
         */
        const val GOOD = 0xFF2E7D32.toInt()
        const val BAD = 0xFFC62828.toInt()
    }
}
