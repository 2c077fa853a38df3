// Stand-in for the TV: a DLNA MediaRenderer (AVTransport, RenderingControl, ConnectionManager) on
// jUPnP, keeping its state in memory, fetching the URL it is given on Play and logging what it
// receives. Run it as its own process (main) so that the app finds it on this machine, or start it
// in a test JVM with start(...).
package standin.tv;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.android.AndroidUpnpServiceConfiguration;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AVTransportErrorCode;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.connectionmanager.ConnectionManagerService;
import org.jupnp.support.lastchange.LastChangeAwareServiceManager;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfos;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.support.renderingcontrol.RenderingControlException;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TvRenderer {

    private final String mName;
    private final UDN mUdn = new UDN(UUID.randomUUID());
    private UpnpService mUpnpService;

    // In-memory state of the one transport instance
    private volatile String mUri;
    private volatile String mMetaData;
    private volatile TransportState mState = TransportState.NO_MEDIA_PRESENT;
    private volatile byte[] mFetched;
    private volatile int mVolume = 50;

    private TvRenderer(String name) {
        mName = name;
    }

    /**
     * Starts a renderer; without AVTransport it is a MediaRenderer that cannot play.
     */
    @SuppressWarnings("unchecked")
    public static TvRenderer start(String friendlyName, boolean withAVTransport) throws Exception {
        final TvRenderer tv = new TvRenderer(friendlyName);
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        List<LocalService> services = new ArrayList<>();

        if (withAVTransport) {
            LocalService<AbstractAVTransportService> avTransport = binder.read(AbstractAVTransportService.class);
            avTransport.setManager(new LastChangeAwareServiceManager<AbstractAVTransportService>(avTransport, new AVTransportLastChangeParser()) {
                @Override
                protected AbstractAVTransportService createServiceInstance() {
                    return tv.new AVTransport();
                }
            });
            services.add(avTransport);
        }

        LocalService<AbstractAudioRenderingControl> renderingControl = binder.read(AbstractAudioRenderingControl.class);
        renderingControl.setManager(new LastChangeAwareServiceManager<AbstractAudioRenderingControl>(renderingControl, new RenderingControlLastChangeParser()) {
            @Override
            protected AbstractAudioRenderingControl createServiceInstance() {
                return tv.new RenderingControl();
            }
        });
        services.add(renderingControl);

        LocalService<ConnectionManagerService> connectionManager = binder.read(ConnectionManagerService.class);
        connectionManager.setManager(new DefaultServiceManager<ConnectionManagerService>(connectionManager) {
            @Override
            protected ConnectionManagerService createServiceInstance() {
                // The sink advertises every http-get format with wildcards and the source
                // advertises none, where a real TV lists the formats it can decode.
                return new ConnectionManagerService(new ProtocolInfos(), new ProtocolInfos("http-get:*:*:*"));
            }
        });
        services.add(connectionManager);

        LocalDevice device = new LocalDevice(new DeviceIdentity(tv.mUdn),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(friendlyName, new ManufacturerDetails("Stand-in"), new ModelDetails("TvRenderer")),
                services.toArray(new LocalService[0]));

        tv.mUpnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration() {
            @Override
            public int getAliveIntervalMillis() {
                // Announces itself every second, as a TV re-announces, so it is found quickly
                return 1000;
            }
        });
        tv.mUpnpService.startup();
        if (!tv.mUpnpService.getRouter().isEnabled()) {
            tv.mUpnpService.shutdown();
            throw new IllegalStateException("renderer network could not start");
        }
        tv.mUpnpService.getRegistry().addDevice(device);
        tv.log("started, UDN " + tv.mUdn.getIdentifierString());
        return tv;
    }

    public static void main(String[] args) throws Exception {
        final TvRenderer tv = start(args.length > 0 ? args[0] : "Stand-in TV", true);
        // Says byebye when the process ends
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                tv.stop();
            }
        }));
        // jUPnP's threads are not daemons: the process runs until it is stopped
    }

    public UDN getUdn() {
        return mUdn;
    }

    public String getUri() {
        return mUri;
    }

    public String getMetaData() {
        return mMetaData;
    }

    public TransportState getState() {
        return mState;
    }

    /** The bytes fetched from the URI on the last Play from a stopped state. */
    public byte[] getFetched() {
        return mFetched;
    }

    public int getVolume() {
        return mVolume;
    }

    public void stop() {
        log("stopping");
        mUpnpService.shutdown();
    }

    private void log(String msg) {
        System.out.println("[TV " + mName + "] " + msg);
    }

    /**
     * Unlike a real TV, this plays nothing: each action ignores its instance id and speed and
     * works on the single in-memory transport, and Play only downloads the URI.
     */
    private class AVTransport extends AbstractAVTransportService {

        @Override
        public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) throws AVTransportException {
            log("SetAVTransportURI " + currentURI + "\n" + currentURIMetaData);
            if (currentURI == null || !currentURI.startsWith("http")) {
                throw new AVTransportException(AVTransportErrorCode.ILLEGAL_MIME_TYPE, "Only http URIs can be played: " + currentURI);
            }
            mUri = currentURI;
            mMetaData = currentURIMetaData;
            mFetched = null;
            mState = TransportState.STOPPED;
        }

        @Override
        public void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
            log("Play in state " + mState);
            if (mState == TransportState.NO_MEDIA_PRESENT) {
                throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "No media");
            }
            if (mState == TransportState.STOPPED) {
                // The whole resource is read into memory before Play returns, so a slow or large
                // URL holds the action until the download ends or fails. Resuming from
                // PAUSED_PLAYBACK skips this, so the bytes from the first Play stay.
                mFetched = fetch(mUri);
            }
            mState = TransportState.PLAYING;
        }

        @Override
        public void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            log("Pause in state " + mState);
            if (mState != TransportState.PLAYING) {
                throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "Not playing");
            }
            mState = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public void stop(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            log("Stop in state " + mState);
            if (mState == TransportState.NO_MEDIA_PRESENT) {
                throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "No media");
            }
            mState = TransportState.STOPPED;
        }

        private byte[] fetch(String uri) throws AVTransportException {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new AVTransportException(AVTransportErrorCode.RESOURCE_NOT_FOUND, "HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                log("fetched " + out.size() + " bytes of " + connection.getContentType());
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new AVTransportException(AVTransportErrorCode.RESOURCE_NOT_FOUND, e.toString());
            }
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(mUri, mMetaData);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(mState);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            // This always gives an empty position with no track, duration or elapsed time, where a
            // playing TV reports its progress.
            return new PositionInfo();
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            switch (mState) {
                case PLAYING:
                    return new TransportAction[]{TransportAction.Pause, TransportAction.Stop};
                case PAUSED_PLAYBACK:
                case STOPPED:
                    return new TransportAction[]{TransportAction.Play, TransportAction.Stop};
                default:
                    return new TransportAction[0];
            }
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }

        // Not offered by this TV
        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException {
            throw notOffered();
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) throws AVTransportException {
            throw notOffered();
        }

        private AVTransportException notOffered() {
            return new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "Not offered");
        }
    }

    private class RenderingControl extends AbstractAudioRenderingControl {

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            // This always reports unmuted and setMute below stores nothing, unlike a standard
            // renderer, whose GetMute returns the value last set.
            return false;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            log("SetMute " + desiredMute);
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            return new UnsignedIntegerTwoBytes(mVolume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) throws RenderingControlException {
            log("SetVolume " + desiredVolume.getValue());
            mVolume = desiredVolume.getValue().intValue();
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }
    }
}
