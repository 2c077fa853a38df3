// Stand-in for jUPnP's Android module (org.jupnp.android.AndroidUpnpServiceConfiguration), which
// no registry here serves; jUPnP's stock transports need Jetty and servlets. This configuration runs
// the stream server on the JDK HTTP server and the stream client on HttpURLConnection (GET and POST;
// the app needs no eventing), and accepts the loopback interface so that a renderer on this machine
// is found. The interfaces used are those of -Dorg.jupnp.network.useInterfaces, else "lo".
package org.jupnp.android;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.Connection;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.AbstractStreamClient;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public AndroidUpnpServiceConfiguration() {
        // Stream server and multicast responses on free ports; no runtime check (jUPnP takes
        // Robolectric for Android and refuses its default configuration there).
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new LoopbackNetworkAddressFactory(streamListenPort, multicastResponsePort);
    }

    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        return new DatagramIOImpl(new DatagramIOConfigurationImpl()) {
            @Override
            public synchronized void init(InetAddress bindAddress, int bindPort, Router router,
                                          DatagramProcessor datagramProcessor) throws InitializationException {
                super.init(bindAddress, bindPort, router, datagramProcessor);
                try {
                    // Multicast goes out on the interface of the bind address (also loopback).
                    socket.setNetworkInterface(NetworkInterface.getByInetAddress(bindAddress));
                } catch (SocketException e) {
                    throw new InitializationException("Could not set multicast interface: " + e, e);
                }
            }
        };
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new JdkStreamServer(networkAddressFactory.getStreamListenPort());
    }

    @Override
    public StreamClient createStreamClient() {
        // Failed URIs are not skipped afterwards (retry after 0 s): a device that comes back on
        // the same address is fetched again.
        return new UrlStreamClient(new AbstractStreamClientConfiguration(getSyncProtocolExecutorService(), 10, 5, 0, 5) {
        });
    }

    /**
     * The stock factory skips loopback; this one accepts it.
     */
    static class LoopbackNetworkAddressFactory extends NetworkAddressFactoryImpl {

        LoopbackNetworkAddressFactory(int streamListenPort, int multicastResponsePort) throws InitializationException {
            super(streamListenPort, multicastResponsePort, System.getProperty("org.jupnp.network.useInterfaces", "lo"));
        }

        @Override
        protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
            if (iface.isLoopback()) {
                // Unlike jUPnP's stock factory, which skips loopback interfaces, a loopback
                // interface passes here when it is up and the interface list is empty or names it,
                // so with the default "lo" only an interface called lo is taken.
                return iface.isUp() && (useInterfaces.isEmpty() || useInterfaces.contains(iface.getName()));
            }
            return super.isUsableNetworkInterface(iface);
        }

        @Override
        protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
            // Every IPv4 loopback address is accepted here, where the stock factory skips loopback
            // addresses; an IPv6 loopback address still goes to the stock check.
            if (address instanceof Inet4Address && address.isLoopbackAddress()) {
                return true;
            }
            return super.isUsableAddress(iface, address);
        }
    }

    /**
     * UPnP stream server (descriptors and control requests) on the JDK HTTP server.
     */
    static class JdkStreamServer implements StreamServer<StreamServerConfiguration> {

        private final StreamServerConfiguration mConfiguration;
        private HttpServer mServer;

        JdkStreamServer(final int listenPort) {
            mConfiguration = new StreamServerConfiguration() {
                @Override
                public int getListenPort() {
                    return listenPort;
                }
            };
        }

        @Override
        public synchronized void init(InetAddress bindAddress, final Router router) throws InitializationException {
            try {
                mServer = HttpServer.create(new InetSocketAddress(bindAddress, mConfiguration.getListenPort()), 0);
            } catch (IOException e) {
                throw new InitializationException("Could not start HTTP server on " + bindAddress + ": " + e, e);
            }
            mServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(final HttpExchange exchange) {
                    // jUPnP handles the request on its pool and answers through the exchange
                    router.received(new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
                        @Override
                        protected Connection createConnection() {
                            return new Connection() {
                                @Override
                                public boolean isOpen() {
                                    return true;
                                }

                                @Override
                                public InetAddress getRemoteAddress() {
                                    return exchange.getRemoteAddress().getAddress();
                                }

                                @Override
                                public InetAddress getLocalAddress() {
                                    return exchange.getLocalAddress().getAddress();
                                }
                            };
                        }
                    });
                }
            });
        }

        @Override
        public synchronized int getPort() {
            return mServer.getAddress().getPort();
        }

        @Override
        public StreamServerConfiguration getConfiguration() {
            return mConfiguration;
        }

        @Override
        public synchronized void run() {
            mServer.start();
        }

        @Override
        public synchronized void stop() {
            if (mServer != null) {
                mServer.stop(0);
            }
        }
    }

    /**
     * UPnP stream client (descriptor GET, control POST) on HttpURLConnection.
     */
    static class UrlStreamClient extends AbstractStreamClient<StreamClientConfiguration, HttpURLConnection> {

        private final StreamClientConfiguration mConfiguration;

        UrlStreamClient(StreamClientConfiguration configuration) {
            mConfiguration = configuration;
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return mConfiguration;
        }

        @Override
        protected HttpURLConnection createRequest(StreamRequestMessage request) {
            try {
                HttpURLConnection connection = (HttpURLConnection) request.getUri().toURL().openConnection();
                connection.setRequestMethod(request.getOperation().getHttpMethodName());
                connection.setConnectTimeout(mConfiguration.getTimeoutSeconds() * 1000);
                connection.setReadTimeout(mConfiguration.getTimeoutSeconds() * 1000);
                connection.setRequestProperty("User-Agent",
                        mConfiguration.getUserAgentValue(request.getUdaMajorVersion(), request.getUdaMinorVersion()));
                for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
                return connection;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot create request for " + request.getUri() + ": " + e, e);
            }
        }

        @Override
        protected Callable<StreamResponseMessage> createCallable(final StreamRequestMessage request,
                                                                 final HttpURLConnection connection) {
            return new Callable<StreamResponseMessage>() {
                @Override
                public StreamResponseMessage call() throws Exception {
                    if (request.hasBody()) {
                        byte[] body = request.getBodyType() == UpnpMessage.BodyType.STRING
                                ? request.getBodyString().getBytes(request.getContentTypeCharset())
                                : request.getBodyBytes();
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(body.length);
                        OutputStream out = connection.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    int status = connection.getResponseCode();
                    StreamResponseMessage response = new StreamResponseMessage(
                            new UpnpResponse(status, connection.getResponseMessage()));
                    // The status line comes under a null key
                    Map<String, List<String>> headers = new HashMap<>(connection.getHeaderFields());
                    headers.remove(null);
                    response.setHeaders(new UpnpHeaders(headers));
                    byte[] body = readAll(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
                    if (body.length > 0) {
                        if (response.isContentTypeMissingOrText()) {
                            response.setBodyCharacters(body);
                        } else {
                            response.setBody(UpnpMessage.BodyType.BYTES, body);
                        }
                    }
                    return response;
                }
            };
        }

        @Override
        protected void abort(HttpURLConnection connection) {
            connection.disconnect();
        }

        @Override
        protected boolean logExecutionException(Throwable t) {
            return false;
        }

        @Override
        public void stop() {
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            return out.toByteArray();
        }
    }
}
