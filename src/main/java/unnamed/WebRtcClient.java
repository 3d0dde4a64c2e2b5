/*
 * Runs one side of a WebRTC audio and video call, with a WebSocket carrying JSON signaling
 * messages. The constructor builds the peer connection factory, the ICE server list and the SDP
 * constraints. connectToSocket opens the socket and builds the local camera and microphone stream.
 * Each incoming message is routed by its signal name through CommandRouter to a small command
 * class; these set callId, create a PeerWrapper when the other side joins, and drive the
 * offer/answer and ICE candidate exchange. PeerWrapper's observer callbacks send local
 * descriptions and candidates back over the same socket. Ping and pong timers watch the link, a
 * stats check after ICE connects turns video off when the remote candidate is relayed, and release
 * disposes everything.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

public class WebRtcClient {
    /**
     * Fixed for the object's lifetime and read only in the constructor, where it decides which of
     * the session's two users becomes localParticipant and which becomes remoteParticipant.
     */
    public final boolean isCaller;
    public Person localParticipant;
    public Person remoteParticipant;
    /**
     * Set to null by release, which is why the socket failure and close callbacks check it before
     * use: those callbacks can still arrive after release has run.
     */
    public CallEventListener listener;
    public CallDetails session;
    public WallSettings config;
    public MediaStream localStream;
    public WebSocketFactory socketFactory;
    public PeerConnectionFactory peerFactory;
    public PeerWrapper peer;
    /**
     * Null until connectToSocket and again after release; sendToSocket and sendJsonToSocket skip
     * the send while it is null but still log the message.
     */
    public MessageChannel socket;
    public String serverUrl;
    /**
     * Handed as a whole to each PeerWrapper's RTCConfiguration, so entries added after a peer is
     * built do not reach that peer.
     */
    public LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
    /**
     * The same constraints serve both createOffer and createAnswer, so either role asks to receive
     * audio and video.
     */
    public MediaConstraints sdpConstraints = new MediaConstraints();
    public CommandRouter commandRouter = new CommandRouter();
    /**
     * Stays "-1" until an open, ping or created message carries a to value; from then on it is the
     * to field of most outgoing signals, and release does not reset it.
     */
    public String callId = "-1";
    /**
     * Set true in onOpen and false in onFailure and onClose; read only through isSocketOpen.
     */
    public boolean socketOpen;
    /**
     * Gates startVideoCapture through canStartCapture. onStatsReport clears it when a relayed
     * remote candidate is found, and setVideoTrackEnabled sets it only while relayActive is false.
     */
    public boolean videoEnabled = true;
    public boolean audioEnabled = true;
    public VideoSource videoSource;
    public AudioSource audioSource;
    /**
     * Guarded by its own monitor together with remoteDescriptionSet, because onIceCandidate and
     * SetRemoteSdpCommand touch both from different callback threads.
     */
    public List<IceCandidate> pendingCandidates = new ArrayList<>();
    public boolean remoteDescriptionSet = false;
    public VideoTrack localVideoTrack;
    public AudioTrack localAudioTrack;
    public VideoCapturer videoCapturer;
    public SurfaceTextureHelper surfaceHelper;
    public EglBase eglBase;
    /**
     * A java.util.Timer cannot schedule again once cancelled, so cancelPingTimer drops it and
     * startPingTimeoutTimer creates a new one each time.
     */
    public Timer pingTimer;
    /**
     * Set by onStatsReport. While true, setVideoTrackEnabled leaves the local video track and
     * videoEnabled untouched.
     */
    public boolean relayActive;
    /**
     * Single-thread scheduler for the 3-second pong; replaced on each startKeepAliveTimer and
     * stopped by shutdownKeepAlive.
     */
    public ScheduledExecutorService keepAliveExecutor;

    public WebRtcClient(String serverUrl, CallDetails session, WallSettings wallSettings, CallEventListener listener, Context context, boolean isCaller, EglBase eglBase) {
        // The factory must be initialized with a Context before any builder call below; the
        // internal tracer is switched on here.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
        this.serverUrl = serverUrl;
        this.session = session;
        // A caller takes the session's userTo as its local user and a callee takes userFrom;
        // remoteParticipant is always the other of the two.
        this.localParticipant = isCaller ? session.getUserTo() : session.getUserFrom();
        this.remoteParticipant = isCaller ? session.getUserFrom() : session.getUserTo();

        this.eglBase = eglBase;

        // Built before the factory so it can be handed to the builder; it turns on the hardware
        // echo canceler and noise suppressor.
        AudioDeviceModule adm = createAudioDeviceModule2();
        // Exact, case-sensitive match on the title; the flag matters only on the hardware path
        // below, where it is passed to DefaultVideoEncoderFactory.
        boolean enableH264HighProfile = "H264 High".equals(wallSettings.title);
        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;
        // When active is true the hardware codecs need the EGL context, so eglBase must be
        // non-null here; otherwise the software codec factories are used and no EGL context is
        // read.
        if (wallSettings.active) {
            encoderFactory = new DefaultVideoEncoderFactory(this.eglBase.getEglBaseContext(), true, enableH264HighProfile);
            decoderFactory = new DefaultVideoDecoderFactory(this.eglBase.getEglBaseContext());
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }
        peerFactory = PeerConnectionFactory.builder()
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();

        Log.d("WebRtcClient", "Peer connection factory created.");
        // The factory keeps its own reference to the module, so this local reference is released
        // once the factory has been created.
        adm.release();

        this.listener = listener;
        this.config = wallSettings;
        this.socketFactory = new WebSocketFactory();
        this.isCaller = isCaller;

        // The order here fixes the order in iceServers: the TURN/STUN server from
        // addGarvenexServers comes first, then the Google STUN servers, then the long public list.
        addGarvenexServers(session);
        // Each of these three calls appends to iceServers, so swapping them changes the order in
        // which servers are listed.
        addGoogleStunServers();
        addStunServerList();

        // Both receive flags are mandatory, so an offer or answer from this side asks for remote
        // audio and video even if a local track is missing; DTLS-SRTP key agreement is only an
        // optional constraint.
        this.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        this.sdpConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
    }

    /**
     * Appends five credential-free STUN entries, each built by createStunServer.
     */
    public final void addGoogleStunServers() {
        iceServers.add(createStunServer("stun:stun.l.google.com:19302"));
        iceServers.add(createStunServer("stun:stun1.l.google.com:19302"));
        iceServers.add(createStunServer("stun:stun2.l.google.com:19302"));
        iceServers.add(createStunServer("stun:stun3.l.google.com:19302"));
        iceServers.add(createStunServer("stun:stun4.l.google.com:19302"));
    }

    /**
     * Each array entry becomes a credential-free IceServer, added in array order after the servers
     * added earlier in the constructor.
     */
    public final void addStunServerList() {
    /* Public STUN servers */
        String[] arrayStun = {
                "stun:23.21.150.121:3478", "stun:iphone-stun.strato-iphone.de:3478", "stun:numb.viagenie.ca:3478", "stun:s1.taraba.net:3478",
                "stun:s2.taraba.net:3478", "stun:stun.12connect.com:3478", "stun:stun.12voip.com:3478", "stun:stun.1und1.de:3478", "stun:stun.2talk.co.nz:3478",
                "stun:stun.2talk.com:3478", "stun:stun.3clogic.com:3478", "stun:stun.3cx.com:3478", "stun:stun.a-mm.tv:3478", "stun:stun.aa.net.uk:3478",
                "stun:stun.acrobits.cz:3478", "stun:stun.actionvoip.com:3478", "stun:stun.advfn.com:3478", "stun:stun.aeta-audio.com:3478", "stun:stun.aeta.com:3478", "stun:stun.alltel.com.au:3478",
                "stun:stun.altar.com.pl:3478", "stun:stun.annatel.net:3478", "stun:stun.antisip.com:3478", "stun:stun.arbuz.ru:3478", "stun:stun.avigora.com:3478",
                "stun:stun.avigora.fr:3478", "stun:stun.awa-shima.com:3478", "stun:stun.awt.be:3478", "stun:stun.b2b2c.ca:3478", "stun:stun.bahnhof.net:3478",
                "stun:stun.barracuda.com:3478", "stun:stun.bluesip.net:3478", "stun:stun.bmwgs.cz:3478", "stun:stun.botonakis.com:3478", "stun:stun.budgetphone.nl:3478",
                "stun:stun.budgetsip.com:3478", "stun:stun.cablenet - as.net:3478", "stun:stun.callromania.ro:3478", "stun:stun.callwithus.com:3478", "stun:stun.cbsys.net:3478",
                "stun:stun.chathelp.ru:3478", "stun:stun.cheapvoip.com:3478", "stun:stun.ciktel.com:3478", "stun:stun.cloopen.com:3478", "stun:stun.colouredlines.com.au:3478",
                "stun:stun.comfi.com:3478", "stun:stun.commpeak.com:3478", "stun:stun.comtube.com:3478", "stun:stun.comtube.ru:3478", "stun:stun.cope.es:3478", "stun:stun.counterpath.com:3478",
                "stun:stun.counterpath.net:3478", "stun:stun.cryptonit.net:3478", "stun:stun.darioflaccovio.it:3478", "stun:stun.datamanagement.it:3478",
                "stun:stun.dcalling.de:3478", "stun:stun.decanet.fr:3478", "stun:stun.demos.ru:3478", "stun:stun.develz.org:3478", "stun:stun.dingaling.ca:3478",
                "stun:stun.doublerobotics.com:3478", "stun:stun.drogon.net:3478", "stun:stun.duocom.es:3478", "stun:stun.dus.net:3478", "stun:stun.e - fon.ch:3478",
                "stun:stun.easybell.de:3478", "stun:stun.easycall.pl:3478", "stun:stun.easyvoip.com:3478", "stun:stun.efficace - factory.com:3478", "stun:stun.einsundeins.com:3478",
                "stun:stun.einsundeins.de:3478", "stun:stun.ekiga.net:3478", "stun:stun.epygi.com:3478", "stun:stun.etoilediese.fr:3478", "stun:stun.eyeball.com:3478",
                "stun:stun.faktortel.com.au:3478", "stun:stun.freecall.com:3478", "stun:stun.freeswitch.org:3478", "stun:stun.freevoipdeal.com:3478", "stun:stun.fuzemeeting.com:3478",
                "stun:stun.gmx.de:3478", "stun:stun.gmx.net:3478", "stun:stun.gradwell.com:3478", "stun:stun.halonet.pl:3478", "stun:stun.hellonanu.com:3478",
                "stun:stun.hoiio.com:3478", "stun:stun.hosteurope.de:3478", "stun:stun.ideasip.com:3478", "stun:stun.imesh.com:3478", "stun:stun.infra.net:3478", "stun:stun.internetcalls.com:3478",
                "stun:stun.intervoip.com:3478", "stun:stun.ipcomms.net:3478", "stun:stun.ipfire.org:3478", "stun:stun.ippi.fr:3478", "stun:stun.ipshka.com:3478", "stun:stun.iptel.org:3478",
                "stun:stun.irian.at:3478", "stun:stun.it1.hr:3478", "stun:stun.ivao.aero:3478", "stun:stun.jappix.com:3478", "stun:stun.jumblo.com:3478", "stun:stun.justvoip.com:3478",
                "stun:stun.kanet.ru:3478", "stun:stun.kiwilink.co.nz:3478", "stun:stun.kundenserver.de:3478", "stun:stun.linea7.net:3478", "stun:stun.linphone.org:3478", "stun:stun.liveo.fr:3478",
                "stun:stun.lowratevoip.com:3478", "stun:stun.lugosoft.com:3478", "stun:stun.lundimatin.fr:3478", "stun:stun.magnet.ie:3478", "stun:stun.manle.com:3478", "stun:stun.mgn.ru:3478",
                "stun:stun.mit.de:3478", "stun:stun.mitake.com.tw:3478", "stun:stun.miwifi.com:3478", "stun:stun.modulus.gr:3478", "stun:stun.mozcom.com:3478", "stun:stun.myvoiptraffic.com:3478",
                "stun:stun.mywatson.it:3478", "stun:stun.nas.net:3478", "stun:stun.neotel.co.za:3478", "stun:stun.netappel.com:3478", "stun:stun.netappel.fr:3478", "stun:stun.netgsm.com.tr:3478",
                "stun:stun.nfon.net:3478", "stun:stun.noblogs.org:3478", "stun:stun.node4.co.uk:3478", "stun:stun.nonoh.net:3478", "stun:stun.nottingham.ac.uk:3478", "stun:stun.nova.is:3478",
                "stun:stun.nventure.com:3478", "stun:stun.on.net.mk:3478", "stun:stun.ooma.com:3478", "stun:stun.ooonet.ru:3478", "stun:stun.oriontelekom.rs:3478", "stun:stun.ozekiphone.com:3478",
                "stun:stun.patlive.com:3478", "stun:stun.personal - voip.de:3478", "stun:stun.petcube.com:3478", "stun:stun.phone.com:3478", "stun:stun.phoneserve.com:3478", "stun:stun.pjsip.org:3478",
                "stun:stun.poivy.com:3478", "stun:stun.powerpbx.org:3478", "stun:stun.powervoip.com:3478", "stun:stun.ppdi.com:3478", "stun:stun.prizee.com:3478", "stun:stun.qq.com:3478",
                "stun:stun.qvod.com:3478", "stun:stun.rackco.com:3478", "stun:stun.rapidnet.de:3478", "stun:stun.rb - net.com:3478", "stun:stun.refint.net:3478", "stun:stun.remote - learner.net:3478",
                "stun:stun.rixtelecom.se:3478", "stun:stun.rockenstein.de:3478", "stun:stun.rolmail.net:3478", "stun:stun.rounds.com:3478", "stun:stun.rynga.com:3478",
                "stun:stun.samsungsmartcam.com:3478", "stun:stun.schlund.de:3478", "stun:stun.services.mozilla.com:3478", "stun:stun.sigmavoip.com:3478", "stun:stun.sip.us:3478",
                "stun:stun.sipdiscount.com:3478", "stun:stun.sipgate.net:10000", "stun:stun.sipgate.net:3478", "stun:stun.siplogin.de:3478", "stun:stun.sipnet.net:3478", "stun:stun.sipnet.ru:3478",
                "stun:stun.siportal.it:3478", "stun:stun.sippeer.dk:3478", "stun:stun.siptraffic.com:3478", "stun:stun.skylink.ru:3478", "stun:stun.sma.de:3478", "stun:stun.smartvoip.com:3478",
                "stun:stun.smsdiscount.com:3478", "stun:stun.snafu.de:3478", "stun:stun.softjoys.com:3478", "stun:stun.solcon.nl:3478", "stun:stun.solnet.ch:3478", "stun:stun.sonetel.com:3478",
                "stun:stun.sonetel.net:3478", "stun:stun.sovtest.ru:3478", "stun:stun.speedy.com.ar:3478", "stun:stun.spokn.com:3478", "stun:stun.srce.hr:3478", "stun:stun.ssl7.net:3478",
                "stun:stun.stunprotocol.org:3478", "stun:stun.symform.com:3478", "stun:stun.symplicity.com:3478", "stun:stun.sysadminman.net:3478", "stun:stun.t - online.de:3478",
                "stun:stun.tagan.ru:3478", "stun:stun.tatneft.ru:3478", "stun:stun.teachercreated.com:3478", "stun:stun.tel.lu:3478", "stun:stun.telbo.com:3478", "stun:stun.telefacil.com:3478",
                "stun:stun.tis - dialog.ru:3478", "stun:stun.tng.de:3478", "stun:stun.twt.it:3478", "stun:stun.u - blox.com:3478", "stun:stun.ucallweconn.net:3478", "stun:stun.ucsb.edu:3478",
                "stun:stun.ucw.cz:3478", "stun:stun.uls.co.za:3478", "stun:stun.unseen.is:3478", "stun:stun.usfamily.net:3478", "stun:stun.veoh.com:3478", "stun:stun.vidyo.com:3478", "stun:stun.vipgroup.net:3478",
                "stun:stun.virtual - call.com:3478", "stun:stun.viva.gr:3478", "stun:stun.vivox.com:3478", "stun:stun.vline.com:3478", "stun:stun.vo.lu:3478", "stun:stun.vodafone.ro:3478",
                "stun:stun.voicetrading.com:3478", "stun:stun.voip.aebc.com:3478", "stun:stun.voip.blackberry.com:3478", "stun:stun.voip.eutelia.it:3478", "stun:stun.voiparound.com:3478",
                "stun:stun.voipblast.com:3478", "stun:stun.voipbuster.com:3478", "stun:stun.voipbusterpro.com:3478", "stun:stun.voipcheap.co.uk:3478", "stun:stun.voipcheap.com:3478",
                "stun:stun.voipfibre.com:3478", "stun:stun.voipgain.com:3478", "stun:stun.voipgate.com:3478", "stun:stun.voipinfocenter.com:3478", "stun:stun.voipplanet.nl:3478",
                "stun:stun.voippro.com:3478", "stun:stun.voipraider.com:3478", "stun:stun.voipstunt.com:3478", "stun:stun.voipwise.com:3478", "stun:stun.voipzoom.com:3478", "stun:stun.vopium.com:3478",
                "stun:stun.voxgratia.org:3478", "stun:stun.voxox.com:3478", "stun:stun.voys.nl:3478", "stun:stun.voztele.com:3478", "stun:stun.vyke.com:3478", "stun:stun.webcalldirect.com:3478",
                "stun:stun.whoi.edu:3478", "stun:stun.wifirst.net:3478", "stun:stun.wwdl.net:3478", "stun:stun.xs4all.nl:3478", "stun:stun.xtratelecom.es:3478", "stun:stun.yesss.at:3478",
                "stun:stun.zadarma.com:3478", "stun:stun.zadv.com:3478", "stun:stun.zoiper.com:3478", "stun:stun1.faktortel.com.au:3478", "stun:stun1.voiceeclipse.net:3478",
                "stun:stunserver.org:3478",

        };
        for (String stun : arrayStun) {
            iceServers.add(createStunServer(stun));
        }
    }

    /**
     * Add iceServers.
     */
    public final void addGarvenexServers(CallDetails cs) {
        // This TCP STUN entry is always added first; the TURN entry that follows uses the turns
        // scheme (TURN over TLS) with the session's TURN username and password, and is added only
        // when getAlwaysTrue returns true.
        iceServers.add(createStunServer("stun:stun.signal-host.example:3478?transport=tcp"));
        if(AppPreferences.INSTANCE.getAlwaysTrue()) {
            iceServers.add(createTurnServer("turns:turn.signal-host.example:5349?transport=tcp", cs.getTurnUsername(), cs.getTurnPassword()));
        }
    }

    /**
     * Every outgoing signal goes through here, so each one carries the custom data built by
     * newSignalBuilder from the current session.
     */
    public final String buildSignal(String signal, String to, String from, String data) {
        SignalMessage.CustomData customData = newSignalBuilder();
        return serializeSignal(signal, to, from, data, customData);
    }

    /**
     * Uses a fresh Gson per call. Gson leaves out null fields by default, so the null from of
     * sendReject and sendLeaveRoom and the null data of sendPong are absent from the JSON.
     */
    public final String serializeSignal(String signal, String to, String from, String data, SignalMessage.CustomData customData) {
        SignalMessage createSignal = new SignalMessage(signal, to, from, data, customData);
        Gson gson = new Gson();
        return gson.toJson(createSignal);
    }

    /**
     * Unlike startCall and sendJoin, this method does not check session for null.
     */
    public void sendCancelCall() {
        String signal = buildSignal("cancel_call", callId, localParticipant.getId(), session.getRoomId());
        sendToSocket(signal);
    }

    /**
     * Caller side: sends "create" addressed to the remote user's id, with the room id as data.
     * sendJoin differs only in sending "join".
     */
    public void startCall() {
        if (session != null) {
            String signal = buildSignal("create", remoteParticipant.getId(), localParticipant.getId(), session.getRoomId());
            sendToSocket(signal);
        }
    }

    public void sendJoin() {
        if (session != null) {
            String signal = buildSignal("join", remoteParticipant.getId(), localParticipant.getId(), session.getRoomId());
            sendToSocket(signal);
        }
    }

    /**
     * Does nothing before a peer exists. The from field is peer.peerId, which is the from value of
     * the newJoined message that created the peer. A JSONException from re-parsing is printed and
     * the signal is dropped.
     */
    public void sendVideoState(final boolean state) {
        if (peer != null) {
            String signal = buildSignal(state ? "video_on" : "video_off", callId, peer.peerId, session.getRoomId());
            try {
                sendJsonToSocket(new JSONObject(signal));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the caller that this side is busy with another call ("other_in_call"), before any
     * peer exists.
     */
    public void sendBusy() {
        // Addressed to callId, so a busy reply sent before any to value has arrived goes to "-1".
        String signal = buildSignal("other_in_call", callId, localParticipant.getId(), session.getRoomId());
        sendToSocket(signal);
    }

    /**
     * Needs a peer, like sendVideoState, because it uses peer.peerId as the from field; otherwise
     * nothing is sent.
     */
    public void sendOnHold() {
        if (peer != null) {
            String signal = buildSignal("onhold", callId, peer.peerId, session.getRoomId());
            try {
                sendJsonToSocket(new JSONObject(signal));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends no from value; only callId and the room id identify the rejecting side.
     */
    public void sendReject() {
        String signal = buildSignal("reject", callId, null, session.getRoomId());
        sendToSocket(signal);
    }

    /**
     * Addressed to the remote user's id rather than to callId, with no from value.
     */
    public void sendLeaveRoom() {
        debugLog("leaveRoom");
        if (session != null) {
            String signal = buildSignal("left", remoteParticipant.getId(), null, session.getRoomId());
            sendToSocket(signal);
        }
    }

    /**
     * Cancel stops the pending timeout and purge clears the cancelled task; setting the field to
     * null lets a later startPingTimeoutTimer build a fresh Timer, which it must because a
     * cancelled Timer cannot schedule again.
     */
    public final void cancelPingTimer() {
        debugLog("scheduler canceled.");
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer.purge();
            pingTimer = null;
        }
    }

    /**
     * shutdownNow stops the pending pong runs; the field keeps the dead executor until
     * startKeepAliveTimer replaces it or release sets it to null.
     */
    public final void shutdownKeepAlive() {
        if (keepAliveExecutor != null) {
            keepAliveExecutor.shutdownNow();
        }
    }

    /**
     * Does nothing when connectToSocket was never called or release() already ran.
     */
    public void closeConnection() {
        debugLog("close connection");
        if (socket != null) {
            // Passes the close code 4598 and a reason text to the channel; onClose later sets
            // socketOpen to false and notifies the listener if one is still set.
            socket.dispatchEvent(4598, "Closing websocket.");
        }
    }

    /**
     * Same as startVideoCapture, so it still does nothing while videoEnabled is false or there is
     * no capturer.
     */
    public void restartVideoCapture() {
        startVideoCapture();
    }

    /**
     * Tears down in dependency order: socket and timers first, then capture, then the sources and
     * peer connection, and the factory that created them last. Fields are then set to null, so
     * most other methods cannot be used on this object afterwards.
     */
    public void release() {
        debugLog("Called onDestroy " + WebRtcClient.class.getName() + "Is Main Thread " + isOnMainThread());
        // Closing only starts here; the close callback can arrive after the listener has been set
        // to null below, which the handler allows for.
        closeConnection();
        cancelPingTimer();
        shutdownKeepAlive();
        // Capture is stopped before the capturer and its SurfaceTextureHelper are disposed, so no
        // frames are delivered into disposed objects.
        stopVideoCapture();
        if (videoCapturer != null) {
            videoCapturer.dispose();
        }
        if (surfaceHelper != null) {
            surfaceHelper.dispose();
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        // The connection is closed before it is disposed, and both happen before
        // peerFactory.dispose below, because the connection was created by that factory.
        if (peer != null && peer.connection != null) {
            peer.connection.close();
            peer.connection.dispose();
            peer.connection = null;
        }
        peer = null;
        if (peerFactory != null) {
            peerFactory.dispose();
            peerFactory = null;
        }
        if (socket != null) {
            socket = null;
        }
        if (socketFactory != null) {
            socketFactory = null;
        }
        config = null;
        listener = null;
        localStream = null;
        remoteParticipant = null;
        localParticipant = null;
        videoSource = null;
        session = null;
        remoteParticipant = null;
        localVideoTrack = null;
        localAudioTrack = null;
        videoCapturer = null;
        keepAliveExecutor = null;
        surfaceHelper = null;
        eglBase = null;
        // Resetting these means a peer built after release would queue its early candidates again
        // instead of treating the remote description as already set.
        this.pendingCandidates.clear();
        this.remoteDescriptionSet = false;
    }

    /**
     * Needs remoteParticipant, session and socketFactory, so it must run after the constructor and
     * before release. The vcuser header carries the remote participant's id and the vctoken header
     * the session token.
     */
    public void connectToSocket() {
        debugLog("connectToSocket in " + WebRtcClient.class.getName() + " - User Id: " + remoteParticipant.getId() + " Is Main Thread " + isOnMainThread());
        Request request = new Request.Builder()
                .url(this.serverUrl)
                .header("vcuser", remoteParticipant.getId())
                .header("vctoken", session.getVcToken())
                .build();
        SocketEventHandler handler = new SocketEventHandler();
        socket = socketFactory.createSocket(request, handler);
        // Builds the local stream right after the socket, so PeerWrapper, which is created later
        // when newJoined arrives, has a stream to add to its connection; createLocalStream does
        // nothing on repeat calls.
        createLocalStream();
    }

    /**
     * Round-trips through the JSON text so Gson can map the whole incoming message onto
     * SignalMessage.
     */
    public final SignalMessage parseSignalMessage(JSONObject json) {
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), SignalMessage.class);
    }

    /**
     * Makes two passes: front-facing devices first, then the rest. For example, with devices
     * [back, front], the first pass returns the front capturer; if that createCapturer returns
     * null, the second pass tries the back one. It returns null when no device yields a capturer.
     */
    public final VideoCapturer chooseCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        debugLog("Looking for front facing cameras. Is Main Thread " + isOnMainThread());
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                debugLog("Creating front facing camera capturer.");
                CameraVideoCapturer v = enumerator.createCapturer(deviceName, null);
                if (v != null) {
                    return v;
                }
            }
        }
        Logging.d("WebRtcClient", "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d("WebRtcClient", "Creating other camera capturer.");
                CameraVideoCapturer v = enumerator.createCapturer(deviceName, null);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Builds a server entry with only the URL and no credentials.
     */
    public final PeerConnection.IceServer createStunServer(String url) {
        return PeerConnection.IceServer.builder(url).createIceServer();
    }

    /**
     * Same as createStunServer but with a username and password, as a TURN server needs.
     */
    public final PeerConnection.IceServer createTurnServer(String uri, String username, String password) {
        return PeerConnection.IceServer.builder(uri).setUsername(username).setPassword(password).createIceServer();
    }

    /**
     * The record and playback error callbacks only log; none of them stops the call or tells the
     * listener. The module uses the application context taken from the application singleton.
     */
    public AudioDeviceModule createAudioDeviceModule2() {
        final JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioRecordError: " + errorMessage);
            }
        };

        final JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e("WebRtcClient", "onWebRtcAudioTrackError: " + errorMessage);
            }
        };

        return JavaAudioDeviceModule.builder(GarveNexApplication.getInstance().getApplicationContext())
                .setSamplesReadyCallback(null)
                .setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    /**
     * vcUser is set to the session's userFrom id for every signal, whichever side isCaller says
     * this object is; the session must still be set, so signals cannot be built after release.
     */
    public final SignalMessage.CustomData newSignalBuilder() {
        SignalMessage.CustomData cd = new SignalMessage.CustomData();
        cd.setVcUser(session.getUserFrom().getId());
        cd.setVcToken(session.getVcToken());
        cd.setUserFrom(session.getUserFrom().getId());
        cd.setUserTo(session.getUserTo().getId());
        return cd;
    }

    /**
     * The capturer reads the three config values as width, height and frame rate, in that order.
     * Nothing happens without a capturer or while videoEnabled is false.
     */
    public final void startVideoCapture() {
        if (videoCapturer != null && canStartCapture()) {
            videoCapturer.startCapture(config.maxCount, config.radius, config.minCount);
        }
    }

    /**
     * Copies the message's to value into callId without checking it; callers check it for null
     * first.
     */
    public final void applyCallId(SignalMessage signalMessage) {
        this.callId = signalMessage.getTo();
    }

    /**
     * Each received ping restarts a 45-second countdown. If no ping arrives within 45000 ms,
     * listener.onConnectionFailure fires on the Timer thread.
     */
    public final void startPingTimeoutTimer() {
        debugLog("scheduler schedulePingTimeoutTimer started.");
        cancelPingTimer();
        this.pingTimer = new Timer();
        TimerTask pingTask = new TimerTask() {
            @Override
            public void run() {
                debugLog("scheduler onPingTimeout");
                listener.onConnectionFailure();
            }
        };
        pingTimer.schedule(pingTask, 45000L);
    }

    /**
     * Stops any earlier executor first so only one pong loop runs; the first pong goes out at once
     * and then one every 3 seconds, whether or not the socket is open.
     */
    public final void startKeepAliveTimer() {
        shutdownKeepAlive();
        keepAliveExecutor = Executors.newScheduledThreadPool(1);
        keepAliveExecutor.scheduleAtFixedRate(() -> pongTick(), 0L, 3L, TimeUnit.SECONDS);
    }

    /**
     * Runs on the keep-alive executor's thread, not on the main thread.
     */
    private void pongTick() {
        sendPong();
    }

    /**
     * Passing false to Camera1Enumerator makes the capturer deliver frames in byte buffers instead
     * of textures.
     */
    public final VideoCapturer createCameraCapturer() {
        CameraEnumerator enumerator = new Camera1Enumerator(false);
        return chooseCameraCapturer(enumerator);
    }

    /**
     * The SurfaceTextureHelper is created even when no camera is found, and release disposes it.
     * Capture does not start here: the capturer is only bound to the helper and to the video
     * source's observer, and startVideoCapture starts it later.
     */
    public final void createLocalVideoTrack() {
        surfaceHelper = SurfaceTextureHelper.create("CaptureThread", this.eglBase.getEglBaseContext());
        videoCapturer = createCameraCapturer();
        if (videoCapturer != null) {
            videoSource = peerFactory.createVideoSource(false);
            VideoTrack localVideoTrack = peerFactory.createVideoTrack("ARDAMSv0", videoSource);
            this.localVideoTrack = localVideoTrack;
            localStream.addTrack(localVideoTrack);
            videoCapturer.initialize(surfaceHelper, GarveNexApplication.getInstance().getApplicationContext(), videoSource.getCapturerObserver());
        }
    }

    /**
     * The candidate is packed as a JSON string with sdpMid, sdpMLineIndex and candidate, which are
     * the keys AddIceCandidateCommand reads on the other side. peer must be non-null because its
     * peerId is the from value.
     */
    public final void sendIceCandidate(IceCandidate iceCandidate) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
        jsonObject.put("sdpMid", iceCandidate.sdpMid);
        jsonObject.put("candidate", iceCandidate.sdp);
        String signal = buildSignal("candidate", callId, peer.peerId, jsonObject.toString());
        sendJsonToSocket(new JSONObject(signal));
    }

    /**
     * Without an audio track neither the track nor audioEnabled changes, so isAudioEnabled keeps
     * its last value.
     */
    public void setAudioTrackEnabled(final boolean state) {
        if (this.localAudioTrack != null) {
            this.localAudioTrack.setEnabled(state);
            this.audioEnabled = state;
        }
    }

    /**
     * Example after relay: onStatsReport has set relayActive true and videoEnabled false. A later
     * call with true skips the first block, still hands localStream to the listener, then calls
     * startVideoCapture, which does nothing because videoEnabled is false.
     */
    public void setVideoTrackEnabled(final boolean state) {
        if (this.localVideoTrack != null && !relayActive) {
            this.localVideoTrack.setEnabled(state);
            this.videoEnabled = state;
        }
        if (state) {
            listener.onAddLocalStream(localStream);
            startVideoCapture();
        } else {
            stopVideoCapture();
        }
    }

    /**
     * stopCapture can block and throw InterruptedException; it is printed and not rethrown, so
     * release goes on with its teardown.
     */
    public final void stopVideoCapture() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first call does any work. With locationEnabled false the video track is disabled
     * and capture stopped before the listener receives the stream once; with true the listener
     * receives it twice, first from setVideoTrackEnabled and then here.
     */
    public final void createLocalStream() {
        if (localStream == null) {
        /* Create the local stream */
            localStream = peerFactory.createLocalMediaStream("ARDAMS");
            createLocalVideoTrack();
        /* Add the audio track */
            audioSource = peerFactory.createAudioSource(new MediaConstraints());
            AudioTrack localAudioTrack = peerFactory.createAudioTrack("ARDAMSa0", audioSource);
            this.localAudioTrack = localAudioTrack;
            localStream.addTrack(localAudioTrack);
            if (config != null) {
                // When config is null, which happens only after release, the video track keeps its
                // default enabled state and capture is not started here.
                setVideoTrackEnabled(config.locationEnabled);
            }
            listener.onAddLocalStream(localStream);
        }
    }

    /**
     * Passes no result handler, so whether the switch worked is not reported. Capturers from
     * createCameraCapturer are CameraVideoCapturer instances.
     */
    public void switchCamera() {
        if (videoCapturer != null && videoCapturer instanceof CameraVideoCapturer) {
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
            cameraVideoCapturer.switchCamera(null);
        }
    }

    /**
     * Uses a substring match rather than equality, and a null type counts as not relayed.
     */
    public final boolean isRelayCandidateType(String type) {
        return type != null && type.contains(RelayConstants.RELAY);
    }

    /**
     * Messages are written only while the application's static debug flag is set; null messages
     * are dropped.
     */
    public final void debugLog(String message) {
        if (message != null) {
            if (GarveNexApplication.debugEnabled) {
                Log.d("WebRtcClient", message);
            }
        }
    }

    public boolean canStartCapture() {
        return videoEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isSocketOpen() {
        return socketOpen;
    }

    /**
     * Only used inside log messages to record which thread a callback ran on.
     */
    public final boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Follows a chain through the stats: the "RTCTransport_audio_1" entry gives
     * selectedCandidatePairId, that pair gives remoteCandidateId, and that candidate gives
     * candidateType. For example, if the pair points at a candidate whose candidateType is
     * "relay", the result is true. If the map is empty or most links are missing, it returns
     * false.
     */
    public final boolean hasRelayCandidate(Map<String, RTCStats> statsMap) {
        boolean useRelay = false;
        if (statsMap != null && !statsMap.isEmpty()) {
            RTCStats transport = statsMap.get("RTCTransport_audio_1");
            if (transport != null) {
                Map<String, Object> transportMap = transport.getMembers();
                if (transportMap != null) {
                    Object candId = transportMap.get("selectedCandidatePairId");
                    if (candId != null) {
                        Map<String, Object> selectCandMap = statsMap.get(candId.toString()).getMembers();
                        if (selectCandMap != null) {
                            Object remoteCandidateId = selectCandMap.get("remoteCandidateId");
                            if (remoteCandidateId != null) {
                                RTCStats remoteCandidateStats = statsMap.get(remoteCandidateId);
                                if (remoteCandidateStats != null) {
                                    Map<String, Object> remoteCandidateMap = remoteCandidateStats.getMembers();
                                    if (remoteCandidateMap != null) {
                                        // candidateType holds the standard values host, srflx,
                                        // prflx or relay; only relay should match
                                        // isRelayCandidateType.
                                        String candidateType = remoteCandidateMap.get("candidateType").toString();
                                        useRelay = isRelayCandidateType(candidateType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return useRelay;
    }

    /**
     * Notifies the listener before closing. The connection is closed and disposed, while the
     * local stream is kept for the next peer.
     */
    public synchronized void closePeer() {
        // The listener is told first, then the connection is closed and disposed; localStream is
        // only removed from it, so the same stream can be added to the next PeerWrapper. It is
        // synchronized because it is reached from socket callbacks and from the peer's own
        // observer.
        if (peer != null) {
            listener.onRemoveRemoteStream();
            peer.connection.close();
            peer.connection.removeStream(localStream);
            peer.connection.dispose();
            peer = null;
        }
    }

    public boolean isRelayActive() {
        return relayActive;
    }

    /**
     * from is the message's from string and json is the whole parsed message, so handlers read
     * fields such as content from it.
     */
    public interface SignalCommand {
        void handle(String from, JSONObject json) throws JSONException;
    }

    /**
     * A missing socket drops the message with no error; the log line is written either way.
     */
    public void sendToSocket(String msg) {
        if (socket != null) {
            socket.send(msg);
        }
        debugLog("Message sent from " + callId + ": " + msg);
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Same as sendToSocket but takes an already parsed object; the throws clause comes from the
     * JSONObject parsing its callers do.
     */
    public void sendJsonToSocket(JSONObject json) throws JSONException {
        if (socket != null) {
            socket.send(json.toString());
        }
        debugLog("Message sent from " + callId + ": " + json.toString() + " Is Main Thread " + isOnMainThread());
    }

    /**
     * Sent to callId with an empty from value and no data; this is the message the keep-alive
     * executor repeats.
     */
    public final void sendPong() {
        String signal = buildSignal("pong", callId, "", null);
        sendToSocket(signal);
    }

    /**
     * Receives the socket's lifecycle and message events and turns text messages into
     * SignalCommand calls.
     */
    public final class SocketEventHandler extends SocketListener {
        /**
         * A new open discards any existing peer, so a reconnect starts negotiation from scratch
         * while keeping the local stream.
         */
        @Override
        public void onOpen(MessageChannel webSocket, Response response) {
            super.onOpen(webSocket, response);
            socketOpen = true;
            closePeer();
            debugLog("open: " + response.headers().toString());
        }

        /**
         * Messages must carry string from and signal fields; if either is missing, or the text is
         * not JSON, the JSONException is printed and the message is dropped. Signals with no
         * registered handler are ignored.
         */
        @Override
        public void onMessage(MessageChannel webSocket, String text) {
            try {
                debugLog("onMessage  is Main Thread " + isOnMainThread());
                JSONObject mainJSON = new JSONObject(text);
                String from = mainJSON.getString("from");
                String signal = mainJSON.getString("signal");
                // Ping messages are processed but not logged in full; every other signal is.
                if (!signal.equals("ping")) {
                    debugLog("Receiving : " + text);
                }
                SignalCommand handler = commandRouter.getHandler(signal);
                if (handler != null) {
                    handler.handle(from, mainJSON);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears socketOpen before the listener is told; the listener is checked because failures
         * can be reported after release.
         */
        @Override
        public void onFailure(MessageChannel webSocket, Throwable t,
                              Response response) {
            debugLog("onFailure Error : " + t.getMessage());
            t.printStackTrace();
            socketOpen = false;
            if (listener != null) {
                listener.onConnectionFailure();
            }
        }

        /**
         * Same null check as onFailure, since a close that closeConnection started in release can
         * finish after the listener has been cleared.
         */
        @Override
        public void onClose(MessageChannel webSocket, int code, String msg) {
            socketOpen = false;
            if (listener != null) {
                listener.onConnectionClosed();
            }
            debugLog("Closing : " + code + " / " + msg);
        }

        /**
         * Binary frames are only logged as hex; the signaling protocol handled here uses text
         * frames.
         */
        @Override
        public void onBinary(MessageChannel webSocket, ByteString bytes) {
            debugLog("Receiving bytes : " + bytes.hex());
        }
    }

    /**
     * Serves as both the SDP observer and the connection observer, so the same object is passed to
     * every createOffer, createAnswer and setDescription call and its onCreateSuccess sends the
     * result.
     */
    public class PeerWrapper implements SdpObserver, PeerConnection.Observer {
        public PeerConnection connection;
        public String peerId;

        /**
         * Reads the outer iceServers, localStream, peerFactory and listener, so it needs the
         * constructor and createLocalStream to have run first.
         */
        public PeerWrapper(String peerId) {
            PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
            // getAlwaysFalse selects relay-only gathering; otherwise isForceNoHost leaves out host
            // candidates, and the fallback gathers every candidate type.
            if (AppPreferences.INSTANCE.getAlwaysFalse()) {
                config.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
            } else if (AppPreferences.INSTANCE.isForceNoHost()) {
                config.iceTransportsType = PeerConnection.IceTransportsType.NOHOST;
            } else {
                config.iceTransportsType = PeerConnection.IceTransportsType.ALL;
            }
            // TCP candidates are off, every media stream shares one transport, RTCP is multiplexed
            // with RTP, and gathering continues after the first round, so onIceCandidate can fire
            // again when networks change.
            config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
            config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
            config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
            config.continualGatheringPolicy =
                    PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            // Use the ECDSA key type.
            config.keyType = PeerConnection.KeyType.ECDSA;
            this.connection = peerFactory.createPeerConnection(config, this);
            this.peerId = peerId;
            // The whole local stream is added through the stream API rather than per track;
            // closePeer removes it again before disposal.
            connection.addStream(localStream);
            listener.onStatusChanged("CONNECTING");
            listener.onStreamOpened();
        }

        /**
         * Runs on the stats callback thread. A relayed remote candidate forces audio-only: the
         * video track is disabled, capture stops, relayActive is set and the listener is told;
         * with no relay, relayActive is only cleared and video is not turned back on.
         */
        private void onStatsReport(RTCStatsReport rtcStatsReport) {
            debugLog("Stats are: " + rtcStatsReport.toString());
            debugLog("checkConnectionStats  is Main Thread " + isOnMainThread());
            if (hasRelayCandidate(rtcStatsReport.getStatsMap())) {
                // localVideoTrack is null when no camera exists.
                if (localVideoTrack != null) {
                    localVideoTrack.setEnabled(false);
                }
                videoEnabled = false;
                stopVideoCapture();
                relayActive = true;
                listener.onSwitchedToAudio();
            } else {
                relayActive = false;
            }
            // Tells the other side the resulting video state; for example, after a relay switch
            // the track is disabled, so "video_off" is sent.
            sendVideoState(localVideoTrack != null && localVideoTrack.enabled());
        }

        /**
         * Asynchronous: the report arrives later in onStatsReport. Reached from
         * onIceConnectionChange each time the state becomes CONNECTED.
         */
        public final void requestStats() {
            peer.connection.getStats(rtcStatsReport -> onStatsReport(rtcStatsReport));
        }

        /**
         * The remote stream is passed straight to the listener; null streams are ignored.
         */
        @Override
        public void onAddStream(MediaStream stream) {
            if (stream != null) {
                debugLog("onAddStream " + stream.getId());
                listener.onAddRemoteStream(stream);
            }
        }

        /**
         * Only logged; remote media reaches the listener through onAddStream.
         */
        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            debugLog("onAddTrack");
        }

        /**
         * Removing any non-null remote stream ends the whole peer through closePeer.
         */
        @Override
        public void onRemoveStream(MediaStream stream) {
            if (stream != null) {
                debugLog("onRemoveStream " + stream.getId());
                closePeer();
            }
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            debugLog("onSignalingChange: " + signalingState.toString());
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            debugLog("onIceConnectionReceivingChange " + b);
        }

        /**
         * Every state name is forwarded to onStatusChanged first; only CONNECTED, DISCONNECTED and
         * FAILED also trigger their own listener callbacks, and CONNECTED also starts the relay
         * check.
         */
        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            debugLog("Status: " + iceConnectionState);
            listener.onStatusChanged(iceConnectionState.name());
            switch (iceConnectionState) {
                case CONNECTED:
                    listener.onIceConnected();
                    requestStats();
                    break;
                case DISCONNECTED:
                    listener.onIceDisconnected();
                    break;
                case FAILED:
                    listener.onIceFailed();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            debugLog("onIceCandidatesRemoved");
        }

        /**
         * This and the next five callbacks hand the event on to PeerConnectionObserverBridge
         * together with this wrapper.
         */
        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
            PeerConnectionObserverBridge.onConnectionChange(this, peerConnectionState);
        }

        @Override
        public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            PeerConnectionObserverBridge.onIceConnectionChange(this, iceConnectionState);
        }

        @Override
        public void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
            PeerConnectionObserverBridge.onIceCandidatePairChanged(this, candidatePairChangeEvent);
        }

        @Override
        public void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
            PeerConnectionObserverBridge.onIceCandidateError(this, iceCandidateErrorEvent);
        }

        @Override
        public void onTrack(RtpTransceiver rtpTransceiver) {
            PeerConnectionObserverBridge.onTrack(this, rtpTransceiver);
        }

        @Override
        public void onRemoveTrack(RtpReceiver rtpReceiver) {
            PeerConnectionObserverBridge.onRemoveTrack(this, rtpReceiver);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            debugLog("onIceGatheringChange: " + iceGatheringState);
        }

        /**
         * Each candidate is sent at once. Until finalize sets remoteDescriptionSet, it is also
         * queued, and SetRemoteSdpCommand sends the queued ones again, so early candidates go out
         * twice. A JSON error is logged and the candidate is not queued.
         */
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            try {
                debugLog("onIceCandidate: " + iceCandidate.toString());
                sendIceCandidate(iceCandidate);
                synchronized (pendingCandidates) {
                    if (!remoteDescriptionSet) {
                        pendingCandidates.add(iceCandidate);
                    }
                }
            } catch (JSONException e) {
                debugLog("onIceCandidate exception: " + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            if (dataChannel != null) {
                debugLog("onDataChannel " + dataChannel.label());
            }
        }

        @Override
        public void onRenegotiationNeeded() {
            debugLog("onRenegotiationNeeded");
        }

        //------SDPObserver methods ------
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            debugLog("onCreateSuccess");
            final String signalName;
            // An offer produces offerResponse and an answer produces answerResponse, so the server
            // can tell which step finished.
            if (sessionDescription.type.equals(SessionDescription.Type.OFFER)) {
                signalName = "offerResponse";
            } else {
                signalName = "answerResponse";
            }
            // The local description is applied with this wrapper as observer before the SDP is
            // sent, with callId as to and peerId as from.
            connection.setLocalDescription(this, sessionDescription);
            String signal = buildSignal(signalName, callId, peerId, sessionDescription.description);
            sendToSocket(signal);
        }

        /**
         * Success and failure of description calls are only logged, so a failed
         * setRemoteDescription or createAnswer does not reach the listener.
         */
        @Override
        public void onSetSuccess() {
            debugLog("onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            debugLog("Error onCreateFailure: " + s);
        }

        @Override
        public void onSetFailure(String s) {
            debugLog("Error onSetFailure: " + s);
        }

    }

    /**
     * The first parameter receives the message's from value despite its name. Each ping restarts
     * the 45-second timeout and can also update callId.
     */
    public class PingCommand implements SignalCommand {
        @Override
        public void handle(String to, JSONObject data) throws JSONException {
            startPingTimeoutTimer();
            if (data != null) {
                SignalMessage signalMessage = parseSignalMessage(data);
                if (signalMessage != null && signalMessage.getTo() != null) {
                    applyCallId(signalMessage);
                }
            }
        }
    }

    /**
     * On open, callId is taken from the message if present, then the listener is told and both
     * timers start. The ping timeout starts here, so a missing first ping also counts as a
     * failure.
     */
    public class OpenCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            debugLog("Received OpenCommand: " + data);
            if (data != null) {
                SignalMessage signalMessage = parseSignalMessage(data);
                if (signalMessage != null && signalMessage.getTo() != null) {
                    applyCallId(signalMessage);
                }
            }
            listener.onConnectionOpen();
            startPingTimeoutTimer();
            startKeepAliveTimer();
        }
    }

    /**
     * The content field holds the remote offer; setting it and calling createAnswer lead to
     * onCreateSuccess, which sends answerResponse. A peer must already exist from newJoined, or
     * peer.connection fails.
     */
    public class AnswerRequestCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            debugLog("Received AnswerRequestCommand: " + data);
            SessionDescription remoteSdp = new SessionDescription(SessionDescription.Type.OFFER, data.getString("content"));
            peer.connection.setRemoteDescription(peer, remoteSdp);
            peer.connection.createAnswer(peer, sdpConstraints);
        }
    }

    /**
     * Starts an offer with the shared constraints; onCreateSuccess then applies and sends it as
     * offerResponse. Like the answer path it needs an existing peer.
     */
    public class OfferRequestCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            debugLog("Received OfferRequestCommand: " + data);
            peer.connection.createOffer(peer, sdpConstraints);
        }
    }

    /**
     * Applies the remote answer, then under the candidate lock marks the description as set and
     * re-sends every queued local candidate. Setting the flag inside the lock keeps onIceCandidate
     * from queuing a candidate after the flush.
     */
    public class SetRemoteSdpCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            debugLog("finalize - SetRemoteSDPCommand " + data);
            SessionDescription remoteSdp = new SessionDescription(SessionDescription.Type.ANSWER, data.getString("content"));
            peer.connection.setRemoteDescription(peer, remoteSdp);
            synchronized (pendingCandidates) {
                remoteDescriptionSet = true;
                if (!pendingCandidates.isEmpty()) {
                    for (IceCandidate candidate : pendingCandidates) {
                        sendIceCandidate(candidate);
                    }
                    pendingCandidates.clear();
                }
            }
        }
    }

    /**
     * content is itself JSON text with sdpMid, sdpMLineIndex and candidate, the shape
     * sendIceCandidate produces. Candidates are added only while the ICE state is not CONNECTED;
     * once connected they are logged and dropped.
     */
    public class AddIceCandidateCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (peer.connection.iceConnectionState() != PeerConnection.IceConnectionState.CONNECTED) {
                String content = data.getString("content");
                debugLog("AddIceCandidateCommand: " + data.toString());
                JSONObject candidateJson = new JSONObject(content);
                String sdpMid = candidateJson.getString("sdpMid");
                int sdpMLineIndex = candidateJson.getInt("sdpMLineIndex");
                String sdp = candidateJson.getString("candidate");
                IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
                peer.connection.addIceCandidate(candidate);
            } else {
                Log.d("WebRtcClient", "AddIceCandidateCommand but not connected" + data.toString());
            }
        }
    }

    /**
     * Updates callId from the message when it has a to value and then tells the listener, even
     * when data is null.
     */
    public class RoomCreatedCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("RoomCreatedCommand: " + data);
                SignalMessage signalMessage = parseSignalMessage(data);
                if (signalMessage != null && signalMessage.getTo() != null) {
                    applyCallId(signalMessage);
                }
            }
            listener.onRoomCreated();
        }
    }

    /**
     * Builds a peer only for a non-empty from and only when none exists, so a repeated newJoined
     * keeps the current peer; the listener is told every time.
     */
    public class NewJoinedCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            debugLog("NewJoinedCommand: " + data);
            if (from != null && !from.isEmpty() && peer == null) {
                peer = new PeerWrapper(from);
            }
            listener.onRemoteJoined();
        }
    }

    /**
     * Tells the listener only; no peer is created and callId is not changed.
     */
    public class OtherInRoomCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("OtherInRoomCommand: " + data);
                listener.onUserJoined();
            }
        }
    }

    /**
     * RejectCommand and CancelCallCommand both end in onCallRejected, so the listener cannot tell
     * a rejection from a cancellation.
     */
    public class RejectCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                Log.d("WebRtcClient", "RejectCommand: " + data);
                listener.onCallRejected();
            }
        }
    }

    public class CancelCallCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                Log.d("WebRtcClient", "CancellCallCommand: " + data);
                listener.onCallRejected();
            }
        }
    }

    /**
     * Reports the remote hold to the listener; local media and the peer are left as they are.
     */
    public class OnHoldCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                Log.d("WebRtcClient", "OnHoldCommand: " + data);
                listener.onCallWaiting();
            }
        }
    }

    /**
     * The listener is told even when data is null; the peer is not closed here.
     */
    public class LeftCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("LeftCommand: " + data);
            }
            listener.onUserLeft();
        }
    }

    /**
     * The content field is passed to onError; if it is missing, the JSONException goes back to
     * onMessage and the listener is not called.
     */
    public class ErrorCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("ErrorCommand: " + data);
                String content = data.getString("content");
                listener.onError(content);
            }
        }
    }

    /**
     * getString requires a content field here and in the drop, video and audio handlers below;
     * without one, the exception ends the call before the listener is notified.
     */
    public class UserInCallCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("UserInCallCommand: " + data);
                String content = data.getString("content");
                listener.onRemoteBusy();
            }
        }
    }

    /**
     * After telling the listener, the peer is closed through closePeer, so a later newJoined can
     * build a new one.
     */
    public class DropCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("DropCommand: " + data);
                String content = data.getString("content");
                listener.onRemoteUnavailable();
            }
            closePeer();
        }
    }

    /**
     * VideoOnCommand and VideoOffCommand only inform the listener; local capture and the remote
     * track are not touched.
     */
    public class VideoOnCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("VideoOnCommand: " + data);
                String content = data.getString("content");
                listener.onRemoteVideoStarted();
            }
        }
    }

    public class VideoOffCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("VideoOffCommand: " + data);
                String content = data.getString("content");
                listener.onRemoteVideoStopped();
            }
        }
    }

    /**
     * Both audio signals end in the same onCallUpdated callback, so the listener gets no on or off
     * flag from these handlers.
     */
    public class AudioOnCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("AudioOnCommand: " + data);
                String content = data.getString("content");
                listener.onCallUpdated();
            }
        }
    }

    public class AudioOffCommand implements SignalCommand {
        @Override
        public void handle(String from, JSONObject data) throws JSONException {
            if (data != null) {
                debugLog("AudioOffCommand: " + data);
                String content = data.getString("content");
                listener.onCallUpdated();
            }
        }
    }

    /**
     * Built as a field initializer, so every handler is registered before the constructor body
     * runs and before any socket exists. Each signal name maps to exactly one handler instance,
     * reused for every message.
     */
    public class CommandRouter {
        public HashMap<String, SignalCommand> handlers;

        public CommandRouter() {
            handlers = new HashMap<>();
            handlers.put("open", new OpenCommand());
            handlers.put("offerRequest", new OfferRequestCommand());
            handlers.put("answerRequest", new AnswerRequestCommand());
            handlers.put("finalize", new SetRemoteSdpCommand());
            handlers.put("candidate", new AddIceCandidateCommand());
            handlers.put("ping", new PingCommand());
            handlers.put("newJoined", new NewJoinedCommand());
            handlers.put("created", new RoomCreatedCommand());
            handlers.put("other_in_room", new OtherInRoomCommand());
            handlers.put("reject", new RejectCommand());
            handlers.put("cancel_call", new CancelCallCommand());
            handlers.put("onhold", new OnHoldCommand());
            handlers.put("left", new LeftCommand());
            handlers.put("error", new ErrorCommand());
            handlers.put("other_in_call", new UserInCallCommand());
            handlers.put("drop", new DropCommand());
            handlers.put("video_on", new VideoOnCommand());
            handlers.put("video_off", new VideoOffCommand());
            handlers.put("audio_on", new AudioOnCommand());
            handlers.put("audio_off", new AudioOffCommand());
        }

        /**
         * Returns null for unknown signal names, which onMessage treats as a message to ignore.
         */
        public SignalCommand getHandler(String key) {
            return handlers.get(key);
        }
    }
}
