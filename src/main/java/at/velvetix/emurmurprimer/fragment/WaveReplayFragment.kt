/*
 * Loads a sound file's bytes from waveCache() or by download through api(), filters them by the
 * selected ReplayStyle, and writes them into a static 4000 Hz mono 16-bit AudioTrack. It also
 * renders the peaks into a horizontal RecyclerView whose scrolling moves the playback head.
 * loadSound and loadAndPlay run as Rx chains: view changes on the main thread, decoding on the
 * computation scheduler, with rawAudioData, processedAudioData, audioTrack, waveData and
 * pendingLoad shared between them. Subclasses must set the binding through setBinding before
 * setupViews or any load, because several methods dereference it with !!. User toggles are
 * persisted in PrefsStore and read back by updateToggleColors.
 */
package at.velvetix.emurmurprimer.fragment

import adapter.WaveAdapter
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ce.ui.LicenseChecker
import app.databinding.SoundQuizBinding
import app.util.PrefsStore
import at.velvetix.emurmurprimer.EMurmurPrimerApp
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.utils.ReplayLayoutManager
import audio.AudioCodec
import audio.PcmUtils
import audio.WaveUtils
import dsp.StyleDecoder
import events.ClearSessionEvent
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.HttpException
import thresholds.BaseLoginFragment
import wave.WaveFile
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import io.reactivex.functions.Function
import retrofit2.Response
import okhttp3.ResponseBody
import java.net.HttpURLConnection

/**
 * Shared audio replay logic: loads a wave file, filters it, plays it through an [AudioTrack]
 * and keeps the wave view in step with playback.
 */
abstract class WaveReplayFragment : BaseLoginFragment() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores hideState and onCreate reads it back.
         */
        private val hideTimeKey = "CURRENT_HIDE_TIME_BT"
    }

    /**
     * Peak data rebuilt by decodeAudio from the processed samples; drawWave hands its peaks,
     * duration, scale and snapshot to the view.
     */
    private var waveData:                   WaveUtils.WaveData? = WaveUtils.WaveData()
    /**
     * Static-mode track replaced by each rebuildAudioTrack call; the old one is released first,
     * and the current one is released in onDestroy.
     */
    private var audioTrack:                 AudioTrack?         = null
    private var waveAdapter:                WaveAdapter?        = null
    private var scrollListener:             RecyclerView.OnScrollListener? = null
    private var binding:                    SoundQuizBinding?   = null
    /**
     * Created in onCreate. loadSound and loadAndPlay dereference it with !!, so neither may run
     * before onCreate. onPause clears it, which cancels in-flight loads but keeps it usable;
     * onDestroy disposes it.
     */
    private var disposables:                CompositeDisposable?             = null
    /**
     * Exists only when the new-task sound setting was on in onCreate; startPlayer does nothing
     * while it is null.
     */
    private var clickPlayer:                MediaPlayer?        = null
    private var replayLayoutManager:        ReplayLayoutManager? = null
    /**
     * Unfiltered sample bytes from loadWaveform, kept so that a style or speed change can refilter
     * them without downloading again.
     */
    private var rawAudioData:               ByteArray?          = null
    /**
     * Filtered 16-bit PCM bytes written to the AudioTrack. loadSound sets this to null before
     * rebuilding, and decodeAudio skips its work while it is null.
     */
    private var processedAudioData:         ByteArray?          = null

    // Sound source and peaks, set by initSound()
    private var soundFileName:  String?   = null
    /**
     * Peaks supplied by initSound, passed to the adapter next to waveData's own peaks; a null
     * argument becomes an empty array.
     */
    private var peaksLeft:      FloatArray = FloatArray(0)
    private var peaksRight:     FloatArray = FloatArray(0)
    /**
     * Compared with 0 and 1: 0 selects a wave width of 1000, the replay_500 label and a visible
     * S1S2 toggle, while 1 selects the lung filter preference.
     */
    private var replayMode:     Int       = 0
    /**
     * Set when a load or restyle starts and cleared when it finishes. If onPause cancels the chain
     * first, the flag stays true and onResume runs loadSound again.
     */
    private var pendingLoad:    Boolean   = false

    /**
     * True between resumePlayback and pausePlayback; the touch and scroll listeners read it to
     * decide whether to pause or loop.
     */
    private var playing          = AtomicBoolean(false)
    /**
     * When a subclass sets this through getReloadRequested, onLoaded clears it and starts playback
     * as soon as the next load finishes.
     */
    private var reloadRequested  = AtomicBoolean(false)

    /**
     * Mirrors the 0.5x speed preference and makes rebuildAudioTrack write resampled samples.
     */
    private var halfSpeed         = false
    /**
     * Mirrors the show-frequency preference; true shows the replay panel and frequencyTimeTv in
     * place of timeBtn.
     */
    private var replayActive      = false
    private var showS1S2          = false
    /**
     * When true, hideReplayControls leaves timeBtn hidden; it survives recreation through
     * hideTimeKey.
     */
    private var hideState         = false
    /**
     * Set while loadSound runs and cleared on completion or error; subclasses can also set it
     * through setLoadInProgress.
     */
    private var loadInProgress    = false
    private var replayStyle       = ReplayStyle.raw

    /**
     * The ordinals are stored in PrefsStore and read back with values()[...], so reordering or
     * inserting entries changes which style a stored value selects. A stored value outside 0..3
     * throws.
     */
    enum class ReplayStyle { bell, dia, wide, raw }

    /**
     * Reads the four persisted settings into their fields and matches label colours and visibility
     * to them. The lung filter preference is used only if replayMode is already 1 when this runs.
     */
    private fun updateToggleColors() {
        halfSpeed = PrefsStore.isSpeed05Enabled(context)
        if (halfSpeed) binding?.speed05Tv?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccent))
        else binding?.speed05Tv?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.deafult_text))

        showS1S2 = PrefsStore.isShowS1S2(context)
        if (showS1S2) binding?.s1s2Tv?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorAccent))
        else binding?.s1s2Tv?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.deafult_text))

        replayActive = PrefsStore.isShowFreq(context)
        binding?.apply {
            if (replayActive) { timeBtn.visibility = View.GONE;    frequencyTimeTv.visibility = View.VISIBLE }
            else              { timeBtn.visibility = View.VISIBLE; frequencyTimeTv.visibility = View.GONE    }
        }

        // Example: a stored value of 1 gives ReplayStyle.dia, so only filterDiaTv stays visible.
        replayStyle = ReplayStyle.values()[PrefsStore.getReplayFilter(context)]
        if (replayMode == 1) replayStyle = ReplayStyle.values()[PrefsStore.getReplayFilterLung(context)]
        binding?.apply {
            if (replayStyle == ReplayStyle.bell) {
                filterBellTv.visibility = View.VISIBLE; filterDiaTv.visibility = View.GONE
                filterWideTv.visibility = View.GONE;    filterRawTv.visibility = View.GONE
            } else if (replayStyle == ReplayStyle.dia) {
                filterBellTv.visibility = View.GONE; filterDiaTv.visibility = View.VISIBLE
                filterWideTv.visibility = View.GONE; filterRawTv.visibility = View.GONE
            } else if (replayStyle == ReplayStyle.wide) {
                filterBellTv.visibility = View.GONE; filterDiaTv.visibility = View.GONE
                filterWideTv.visibility = View.VISIBLE; filterRawTv.visibility = View.GONE
            }
            if (replayStyle == ReplayStyle.raw) {
                filterBellTv.visibility = View.GONE; filterDiaTv.visibility = View.GONE
                filterWideTv.visibility = View.GONE; filterRawTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decodes the processed bytes into shorts and builds WaveData from them, using the same
     * samples for both channels. The width is 1000 for mode 0 and 4000 for any other mode.
     */
    private fun decodeAudio() {
        if (rawAudioData == null || processedAudioData == null) return
        val raw = processedAudioData!!
        val samples = AudioCodec.toShorts(raw, 0)
        val width = if (replayMode == 0) 1000 else 4000
        waveData = WaveUtils.create(width, samples, samples)
    }

    /**
     * A cache hit emits the stored bytes at once. On a miss the file is downloaded, and fetchWave
     * adds it to the cache under the same file name.
     */
    private fun loadWaveform(soundFile: String): Observable<ByteArray> {
        val cachedData = waveCache()[soundFile]
        return if (cachedData != null) Observable.just(cachedData)
        else fetchWave(soundFile)
    }

    /**
     * The download runs on the io scheduler and the WAV body is parsed on the computation
     * scheduler. The cache is written on the main thread. A non-200 response becomes an
     * HttpException from AudioDataMapper and reaches the subscriber's onError.
     */
    private fun fetchWave(soundFile: String): Observable<ByteArray> =
        api().downloadWave(soundFile)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(AudioDataMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                waveCache().put(soundFile, it)
                Timber.d("WaveCache size: ${waveCache().size()}")
                return@map it
            }

    /**
     * Runs on the computation scheduler. It decodes rawAudioData, applies the style's decoder (raw
     * skips it), filters, and scales every style except raw. It then replaces the track with a new
     * static one holding the result. Any exception ends the rebuild and posts a toast on the UI
     * thread. If the exception comes before processedAudioData is assigned, that field keeps its
     * previous value.
     */
    private fun rebuildAudioTrack() {
        try {
            val raw = rawAudioData
            val samples = when (replayStyle) {
                ReplayStyle.bell -> StyleDecoder.bell(AudioCodec.readSamples(raw, 0))
                ReplayStyle.dia  -> StyleDecoder.dia(AudioCodec.readSamples(raw, 0))
                ReplayStyle.wide -> StyleDecoder.wide(AudioCodec.readSamples(raw, 0))
                ReplayStyle.raw  -> AudioCodec.readSamples(raw, 0)
            }
            // The unfiltered style is not scaled.
            processedAudioData = if (replayStyle == ReplayStyle.raw) AudioCodec.toBytes(AudioCodec.filter(samples))
            else AudioCodec.toBytes(
                AudioCodec.scale(AudioCodec.filter(samples)))
            // Released before a new track is built, so that only one native track is held. If an
            // exception is thrown after this line, the field still refers to the released track.
            audioTrack?.release()
            val attrs = android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // With 16-bit mono, each frame is 2 bytes. For example, 80000 processed bytes make
            // 40000 frames, which is 10 s at 4000 Hz.
            val fmt = AudioFormat.Builder()
                .setSampleRate(4000)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build()
            // At half speed the processed bytes are converted to shorts and passed through
            // PcmUtils.resample before writing, while the track keeps the same 4000 Hz format.
            if (halfSpeed) {
                val resampled = PcmUtils.resample(AudioCodec.toShorts(processedAudioData, 0))
                // In MODE_STATIC the whole buffer is written once before playing, which is why the
                // scroll listener uses stop plus reloadStaticData to play it from the start again.
                audioTrack = AudioTrack(attrs, fmt, resampled.size,
                    AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE)
                audioTrack!!.write(resampled, 0, resampled.size)
            } else {
                audioTrack = AudioTrack(attrs, fmt, processedAudioData!!.size,
                    AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE)
                audioTrack!!.write(processedAudioData!!, 0, processedAudioData!!.size)
            }
        } catch (th: Exception) {
            if (requireActivity() != null)
                requireActivity().runOnUiThread {
                    Toast.makeText(activity, getString(R.string.toast_audio_format_not_supported), Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * First feeds the adapter the bar count, height, peaks and flags, then puts a blurred capture
     * of the recycler into waveImage. Example: a recycler 1080 px wide gives 1080 / 15 / 2 = 36
     * for numWaves. Each part is skipped when its inputs are null.
     */
    private fun drawWave() {
        val localBinding = binding
        val localAdapter = waveAdapter
        val localWaveData = waveData
        if (localBinding != null && localAdapter != null && localWaveData != null) {
            val numWaves = (localBinding.viewSoundBinding.waveRecycler.width / 15.0 / 2.0).toInt()
            val bitmapHeight = localBinding.viewSoundBinding.waveRecycler.height
            localAdapter.update(numWaves, bitmapHeight,
                localWaveData.leftPeaks, localWaveData.rightPeaks, localWaveData.duration, localWaveData.scale,
                peaksLeft, peaksRight, 1.5f, replayActive, showS1S2)
        }
        // The capture step needs a snapshot in waveData; without one, waveImage keeps its current
        // bitmap.
        if (binding == null || waveData == null || waveData!!.snapshot == null) return
        val view       = binding!!.viewSoundBinding.waveRecycler
        val snapshot   = waveData!!.snapshot
        val blurRadius = 4
        val bitmap = WaveUtils.capture(view, snapshot, blurRadius)
        if (bitmap != null) binding!!.viewSoundBinding.waveImage.setImageBitmap(bitmap)
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    fun toggleWaveView() {
        if (binding == null) return
        binding!!.waveLayout.visibility = if (binding!!.waveLayout.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun toggleS1S2() {
        if (binding != null) {
            showS1S2 = if (showS1S2) {
                binding!!.s1s2Tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.deafult_text))
                false
            } else {
                binding!!.s1s2Tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                true
            }
        }
        // The flag is saved even when binding is null, in which case showS1S2 keeps its old
        // value.
        PrefsStore.setShowS1S2(context, showS1S2)
        // Redraws so that the adapter receives the new S1S2 flag.
        drawWave()
    }

    /**
     * Persists the flag and tells the adapter before switching panels; the label reads replay_500
     * for mode 0 and replay_1500 otherwise.
     */
    fun showReplayControls() {
        replayActive = true
        PrefsStore.setShowFreq(context, true)
        waveAdapter?.updateFlags(replayActive, showS1S2)
        binding?.frequencyTimeTv?.visibility = View.VISIBLE
        binding?.timeBtn?.visibility  = View.GONE
        binding?.viewSoundBinding?.waveImage?.visibility  = View.VISIBLE
        binding?.viewSoundBinding?.replayPanel?.visibility  = View.VISIBLE
        if (replayMode == 0) binding?.viewSoundBinding?.replayLabelTv?.text = getString(R.string.replay_500)
        else                 binding?.viewSoundBinding?.replayLabelTv?.text = getString(R.string.replay_1500)
        binding?.viewSoundBinding?.defaultPanel?.visibility  = View.GONE
    }

    /**
     * Reverses showReplayControls, except that timeBtn stays hidden while hideState is set.
     */
    fun hideReplayControls() {
        replayActive = false
        PrefsStore.setShowFreq(context, false)
        waveAdapter?.updateFlags(replayActive, showS1S2)
        binding?.frequencyTimeTv?.visibility = View.GONE
        if (hideState) binding?.timeBtn?.visibility = View.GONE
        else           binding?.timeBtn?.visibility = View.VISIBLE
        binding?.viewSoundBinding?.waveImage?.visibility = View.GONE
        binding?.viewSoundBinding?.replayPanel?.visibility = View.GONE
        binding?.viewSoundBinding?.defaultPanel?.visibility = View.VISIBLE
    }

    /**
     * Bound to the retry button; it reloads the last file through the full loadSound path, cache
     * lookup included.
     */
    fun replayLast() {
        if (soundFileName != null) loadSound(soundFileName!!)
    }

    /**
     * Pauses, flips and persists the flag, then starts an asynchronous rebuild through
     * loadAndPlay. The new layout manager is attached on this call, before the rebuild's
     * main-thread step runs resetScroll and drawWave.
     */
    fun toggleHalfSpeed() {
        pausePlayback()
        if (halfSpeed) {
            halfSpeed = false
            binding?.speed05Tv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.deafult_text))
        } else {
            halfSpeed = true
            binding?.speed05Tv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
        PrefsStore.setSpeed05Enabled(context, halfSpeed)
        loadAndPlay()
        // halfSpeed is a constructor argument, so the layout manager is rebuilt and reattached
        // after each toggle.
        replayLayoutManager = ReplayLayoutManager(requireActivity().applicationContext, LinearLayoutManager.HORIZONTAL, false, 10, halfSpeed, 3.0)
        binding?.viewSoundBinding?.waveRecycler?.layoutManager = replayLayoutManager
    }

    fun showControlsPanel() {
        showReplayControls()
    }

    /**
     * Each select method pauses and rewinds through resetScroll, shows only its own label and
     * stores the ordinal under the lung key when replayMode is 1. loadAndPlay then refilters
     * rawAudioData without downloading.
     */
    fun selectDiaStyle() {
        resetScroll()
        replayStyle = ReplayStyle.dia
        binding?.filterBellTv?.visibility = View.GONE
        binding?.filterDiaTv?.visibility  = View.VISIBLE
        binding?.filterWideTv?.visibility = View.GONE
        binding?.filterRawTv?.visibility  = View.GONE
        if (replayMode == 1) PrefsStore.setReplayFilterLung(context, ReplayStyle.dia.ordinal)
        else                 PrefsStore.setReplayFilter(context, ReplayStyle.dia.ordinal)
        loadAndPlay()
    }

    fun selectWideStyle() {
        resetScroll()
        replayStyle = ReplayStyle.wide
        binding?.filterBellTv?.visibility = View.GONE
        binding?.filterDiaTv?.visibility  = View.GONE
        binding?.filterWideTv?.visibility = View.VISIBLE
        binding?.filterRawTv?.visibility  = View.GONE
        if (replayMode == 1) PrefsStore.setReplayFilterLung(context, ReplayStyle.wide.ordinal)
        else                 PrefsStore.setReplayFilter(context, ReplayStyle.wide.ordinal)
        loadAndPlay()
    }

    fun selectBellStyle() {
        resetScroll()
        replayStyle = ReplayStyle.bell
        binding?.filterBellTv?.visibility = View.VISIBLE
        binding?.filterDiaTv?.visibility  = View.GONE
        binding?.filterWideTv?.visibility = View.GONE
        binding?.filterRawTv?.visibility  = View.GONE
        if (replayMode == 1) PrefsStore.setReplayFilterLung(context, ReplayStyle.bell.ordinal)
        else                 PrefsStore.setReplayFilter(context, ReplayStyle.bell.ordinal)
        loadAndPlay()
    }

    fun selectRawStyle() {
        resetScroll()
        replayStyle = ReplayStyle.raw
        binding?.filterBellTv?.visibility = View.GONE
        binding?.filterDiaTv?.visibility  = View.GONE
        binding?.filterWideTv?.visibility = View.GONE
        binding?.filterRawTv?.visibility  = View.VISIBLE
        if (replayMode == 1) PrefsStore.setReplayFilterLung(context, ReplayStyle.raw.ordinal)
        else                 PrefsStore.setReplayFilter(context, ReplayStyle.raw.ordinal)
        loadAndPlay()
    }

    fun onHideClick()         = hideReplayControls()
    /**
     * Returns the current filtered bytes, or null between the start of a loadSound and the end of
     * its rebuild.
     */
    fun getProcessedAudio()   = processedAudioData
    /**
     * Rebuilds the track and wave from the bytes already in rawAudioData, then redraws on the main
     * thread. Exceptions from decodeAudio reach onError, which shows the retry state.
     * rebuildAudioTrack handles its own exceptions.
     */
    private fun loadAndPlay() {
        showLoading()
        disposables!!.add(Observable.just(true)
            .observeOn(Schedulers.computation())
            .map {
                // Set on the computation thread; if onPause clears the chain before onNext,
                // onResume sees the flag and reloads.
                pendingLoad = true
                rebuildAudioTrack()
                decodeAudio()
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                resetScroll()
                drawWave()
                return@map it
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Any>() {
                override fun onComplete() { }
                override fun onNext(o: Any) {  showPlayerReady(); pendingLoad = false }
                override fun onError(e: Throwable) {
                    if (e is HttpException) LicenseChecker.handleExpiredLicenseError(e, activity, iUser)
                    showLoadError()
                }
            }))
    }

    /**
     * Does nothing unless an initialized track exists. Otherwise it swaps the play and pause
     * buttons, stops the recycler's scroll and clears playing.
     */
    fun pausePlayback() {
        if (audioTrack == null || audioTrack!!.state != AudioTrack.STATE_INITIALIZED) return
        if (binding != null) { binding!!.pauseBtn.visibility = View.INVISIBLE; binding!!.playBtn.visibility = View.VISIBLE }
        try { audioTrack!!.pause() } catch (ignored: Exception) { }
        binding?.viewSoundBinding?.waveRecycler?.stopScroll()
        playing.set(false)
    }

    /**
     * Needs binding and waveAdapter to be set, since both are dereferenced with !!. The smooth
     * scroll to the adapter's play position produces onScrolled calls that the scroll listener
     * uses to move the playback head.
     */
    fun resumePlayback() {
        if (audioTrack == null || audioTrack!!.state != AudioTrack.STATE_INITIALIZED) return
        binding!!.pauseBtn.visibility = View.VISIBLE
        binding?.playBtn?.visibility = View.INVISIBLE
        try { audioTrack!!.play() } catch (ignored: Exception) { pausePlayback() }
        playing.set(true)
        binding?.viewSoundBinding?.waveRecycler?.smoothScrollToPosition(waveAdapter!!.playPosition())
    }

    /**
     * Plays the click sound created in onCreate and ignores any exception.
     */
    fun startPlayer() {
        if (clickPlayer == null) return
        try { clickPlayer!!.start() } catch (ignored: Exception) { }
    }

    /**
     * Pauses first, then rewinds both the layout manager and the recycler to position 0.
     */
    private fun resetScroll() {
        pausePlayback()
        replayLayoutManager?.scrollToPosition(0)
        binding?.viewSoundBinding?.waveRecycler?.scrollToPosition(0)
    }

    /**
     * Ready state: spinner hidden, player shown, retry hidden.
     */
    protected fun showPlayerReady() {
        binding?.apply {
            loadingProgress.visibility = View.GONE
            playerLayout.visibility    = View.VISIBLE
            retryBtn.visibility        = View.GONE
        }
    }

    /**
     * Loading state: the player is INVISIBLE rather than GONE, so the layout keeps its space.
     */
    protected fun showLoading() {
        binding?.apply {
            loadingProgress.visibility = View.VISIBLE
            playerLayout.visibility    = View.INVISIBLE
            retryBtn.visibility        = View.GONE
        }
    }

    /**
     * Error state: only the retry button is shown, and it calls replayLast.
     */
    protected fun showLoadError() {
        binding?.apply {
            loadingProgress.visibility = View.GONE
            playerLayout.visibility    = View.INVISIBLE
            retryBtn.visibility        = View.VISIBLE
        }
    }

    protected fun getBinding()           = binding
    /**
     * Returns the AtomicBoolean itself, so a subclass sets it directly to request playback after
     * the next load.
     */
    protected fun getReloadRequested()   = reloadRequested
    protected fun getPlaying()           = playing
    protected fun getLayoutManager()     = replayLayoutManager
    protected fun isReplayActive()       = replayActive
    protected fun setBinding(b: SoundQuizBinding?) { binding = b }
    protected fun setLoadInProgress(v: Boolean)    { loadInProgress = v }
    protected fun setHideState(v: Boolean)         { hideState = v }

    /** Sets the sound source and its peaks, then loads it via [loadSound]. */
    protected fun initSound(fileName: String?, leftPeaks: FloatArray?, rightPeaks: FloatArray?, filterMode: Int) {
        soundFileName  = fileName
        peaksLeft      = leftPeaks ?: FloatArray(0)
        peaksRight     = rightPeaks ?: FloatArray(0)
        // Must be assigned before loadSound, because decodeAudio, updateS1S2Visibility and
        // showReplayControls read replayMode.
        replayMode     = filterMode
        loadSound(fileName)
    }

    /**
     * Download (or take from the cache), filter, and playback-setup the sound file.
     */
    protected fun loadSound(soundFileName: String?) {
        // A null name returns without changing the views or flags.
        if (soundFileName == null) return
        disposables!!.add(Observable.just(soundFileName)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { pendingLoad = true; loadInProgress = true; showLoading(); resetScroll(); loadWaveform(soundFileName) }
            .observeOn(Schedulers.computation())
            .map {
                // Setting the processed bytes to null makes decodeAudio skip, and keeps the old
                // waveData, if the rebuild fails before assigning them.
                rawAudioData = it; processedAudioData = null
                rebuildAudioTrack()
                decodeAudio()
                return@map true
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                resetScroll()
                // Dereferences binding with !!, so the binding must still be set when the load
                // finishes.
                updateS1S2Visibility(replayMode)
                drawWave()
                return@map true
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Boolean>() {
                override fun onNext(t: Boolean) { onLoaded(t) }
                override fun onError(e: Throwable) {
                    // A 401 also publishes ClearSessionEvent through the app's session manager.
                    // Every HttpException then goes to LicenseChecker.
                    if (e is HttpException) {
                        if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED && activity != null)
                            (activity!!.application as EMurmurPrimerApp).sessionManager.publish(ClearSessionEvent())
                        LicenseChecker.handleExpiredLicenseError(e, activity, iUser)
                    }
                    // The same server toast appears for every error, including ones that are not
                    // network failures. pendingLoad stays true, so onResume retries.
                    if (activity != null)
                        Toast.makeText(activity, getString(R.string.login_server_could_not_be_reached), Toast.LENGTH_LONG).show()
                    showLoadError()
                    loadInProgress = false
                }
                // Runs after onNext, so pendingLoad is cleared only for a load that fully
                // succeeded.
                override fun onComplete() { loadInProgress = false; pendingLoad = false }
            }))
    }

    /**
     * Re-applies the replay panel that matches replayActive, shows the player and starts playback
     * once if reloadRequested was set.
     */
    private fun onLoaded(loaded: Boolean) {
        if (isReplayActive()) { showReplayControls() }
        else { hideReplayControls() }
        showPlayerReady()
        loadInProgress = false
        if (reloadRequested.get()) { reloadRequested.set(false); resumePlayback() }
    }

    /**
     * Mode 0 shows the S1S2 toggle; any other mode hides it.
     */
    private fun updateS1S2Visibility(mode: Int) {
        if (mode == 0) binding!!.s1s2Tv.visibility = View.VISIBLE
        else           binding!!.s1s2Tv.visibility = View.GONE
    }

    /**
     * Needs binding to be set. It wires the listeners, reads the persisted settings and creates
     * the adapter and layout manager. Each call adds another touch listener and scroll listener to
     * the recycler.
     */
    protected fun setupViews() {
        binding!!.playBtn.setOnClickListener { resumePlayback() }
        binding!!.pauseBtn.setOnClickListener { pausePlayback()  }
        binding!!.frequencyTimeTv.setOnClickListener { onHideClick()    }
        binding!!.timeBtn.setOnClickListener { showControlsPanel() }
        binding!!.speed05Tv.setOnClickListener { toggleHalfSpeed() }
        binding!!.s1s2Tv.setOnClickListener { toggleS1S2() }
        binding!!.retryBtn.setOnClickListener { replayLast() }
        binding!!.waveToggleBtn.setOnClickListener { toggleWaveView() }
        // Each filter label switches to the next filter.
        binding!!.filterBellTv.setOnClickListener { selectDiaStyle() }
        binding!!.filterDiaTv.setOnClickListener { selectWideStyle() }
        binding!!.filterWideTv.setOnClickListener { selectRawStyle() }
        binding!!.filterRawTv.setOnClickListener { selectBellStyle() }
        binding!!.pauseBtn.visibility = View.INVISIBLE
        updateToggleColors()
        waveAdapter = WaveAdapter(context)
        binding?.viewSoundBinding?.waveRecycler?.adapter = waveAdapter
        replayLayoutManager = ReplayLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false, 10, halfSpeed, 3.0)
        binding?.let {
            it.viewSoundBinding.waveRecycler.layoutManager = replayLayoutManager
            // Any touch reaching the recycler pauses playback, and returning false leaves the
            // gesture to the recycler so it still scrolls.
            it.viewSoundBinding.waveRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                    if (playing.get()) pausePlayback()
                    return false
                }
                override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) { }
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
            })
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = replayLayoutManager ?: return
                // The value from lm.findFirstVisibleItemPosition() is shifted back by 29 and clamped at 0, so every result
                // up to 29 maps to frame 0. Frame 0 is never sought, because the checks below
                // require playbackFrame > 0.
                var firstVisible = lm.findFirstVisibleItemPosition() - 29
                if (firstVisible < 0) firstVisible = 0
                // Move the playback head to the scrolled-to wave bar.
                val playbackFrame  = firstVisible * 400
                try {
                    // On M and later the limit is the track's frame capacity. Earlier versions
                    // compare bytes, with frames × 2 because each mono 16-bit frame is 2 bytes.
                    // Example: 80000 bytes allow frames up to 39999.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED &&
                            playbackFrame > 0 && playbackFrame < audioTrack!!.bufferSizeInFrames)
                            audioTrack?.setPlaybackHeadPosition(playbackFrame)
                    } else {
                        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED &&
                            playbackFrame > 0 && playbackFrame * 2 < (processedAudioData?.size ?: 0))
                            audioTrack?.setPlaybackHeadPosition(playbackFrame)
                    }
                } catch (ignored: Exception) { }
                // When the last bar is fully visible during playback, the scroll is rewound and
                // the static track is stopped and reloaded to play again from the start, so
                // playback loops.
                val lastCompletelyVisible = lm.findLastCompletelyVisibleItemPosition()
                if (lastCompletelyVisible == lm.itemCount - 1 && playing.get()) {
                    resetScroll()
                    try {
                        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
                            audioTrack?.stop()
                            audioTrack?.reloadStaticData()
                            resumePlayback()
                        }
                    } catch (e: Exception) { }
                }
            }
        }
        scrollListener?.let { binding?.viewSoundBinding?.waveRecycler?.addOnScrollListener(it) }
    }

    /**
     * Creates disposables before any load can run, restores hideState and creates the quiet click
     * player only when the setting is on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        if (savedInstanceState != null) hideState = savedInstanceState.getBoolean(hideTimeKey, false)
        if (PrefsStore.isPlayNewTaskSoundEnabled(context)) {
            try {
                clickPlayer = MediaPlayer.create(activity, R.raw.sound02)
                clickPlayer?.setVolume(0.15f, 0.15f)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * The track is released first. The click player's calls share one try block, so an exception
     * skips the calls after it. The disposables are disposed after super.onDestroy.
     */
    override fun onDestroy() {
        audioTrack?.release()
        try {
            clickPlayer?.reset(); clickPlayer?.stop(); clickPlayer?.release(); clickPlayer = null
        } catch (e: Exception) { e.printStackTrace() }
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed()) disposables!!.dispose()
        waveAdapter?.release()
    }

    /**
     * Clearing cancels in-flight loads, leaving pendingLoad set for onResume.
     */
    override fun onPause() {
        disposables!!.clear()
        pausePlayback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Always restarts through loadSound, even when the interrupted work was a restyle started
        // by loadAndPlay.
        if (pendingLoad && soundFileName != null) loadSound(soundFileName!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(hideTimeKey, hideState)
    }

    // -------------------------------------------------------------------------
    // Extracts the audio data of the wave file in the HTTP response body.
    // -------------------------------------------------------------------------
    class AudioDataMapper : Function<Response<ResponseBody>, ByteArray> {
        /**
         * Any status other than 200 throws HttpException, so loadSound's onError can check its
         * code. Otherwise the body stream is parsed by WaveFile and its audioData is returned.
         */
        @Throws(Exception::class)
        override fun apply(response: Response<ResponseBody>): ByteArray {
            if (response.code() != HttpURLConnection.HTTP_OK) throw HttpException(response)
            val reader = WaveFile(response.body()!!.byteStream())
            return reader.audioData
        }
    }
}
