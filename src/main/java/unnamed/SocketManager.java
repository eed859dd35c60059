/*
 * Keeps one TCP connection open through AndroidAsync's AsyncServer. connect() only stores the
 * host, port and payloads; openConnection() dials. On success it builds a heartbeat that resends
 * loginPayload every 5 s, and configureConnection() sends initPayload and installs the data, close
 * and end callbacks. Each received chunk is stored in messageCache under an increasing key and
 * posted to MessageHandler, which parses it into the shared socketModel, notifies the listener and
 * drops the cache entry. Failures and closes after the first send post a delayed reconnect
 * message. connect must precede openConnection, and disconnect resets the singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.module.common.socket.SocketModel;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class SocketManager implements SocketConnector, CompletedCallback {
    private static final String TAG = SocketManager.class.getSimpleName();
    /**
     * Byte widths of primitive wire fields; the parser uses SIZE_INT_BYTES for every integer and
     * every string length prefix.
     */
    static final int SIZE_BYTE=1;
    static final int SIZE_SHORT_BYTES=2;
    static final int SIZE_INT_BYTES=4;
    static final int SIZE_LONG_BYTES=8;
    static final int SIZE_BOOL_BYTES=1;
    static final int SIZE_DOUBLE_BYTES=8;
    static final int SIZE_FLOAT_BYTES=4;
    static final int SIZE_CHAR_BYTES=1;
    /**
     * Singleton slot; disconnect sets it back to null, so the next getInstance builds a fresh
     * manager with no listener or host.
     */
    private static volatile SocketManager instance = null;
    /**
     * Static flag set by the first sendData or the first successful write. When a connection
     * closes, it decides between reconnecting (true) and reporting onDisconnected (false); only
     * disconnect resets it.
     */
    private static boolean firstSent = false;//是否首次发送心跳包

    /**
     * Received chunks waiting to be parsed, keyed by messageCounter. Every access synchronizes on
     * the map itself because writes come from the network callback and removals from the handler
     * thread.
     */
    public static Map<Integer, byte[]> messageCache = new HashMap<Integer, byte[]>();
    /**
     * Next cache key; reset to 0 by connect and disconnect so keys restart with each session.
     */
    private static int messageCounter;
    /**
     * Static connection flag: set true on a successful connect and false on close, end or
     * disconnect. openConnection refuses to dial while it is true.
     */
    private static boolean connected = false;
    private AsyncServer server;
    private AsyncSocket connection;

    private int port;
    private String host;
    private byte[] initPayload;//连接后的初始化数据包
    private byte[] loginPayload;
    /**
     * Rebuilt after every successful connect; it writes loginPayload and reschedules itself.
     */
    private Runnable heartbeatTask;
    private SocketListener listener;
    /**
     * Created in the field initializer, so the Handler binds to the Looper of the thread that
     * first constructs the manager, and parsing and reconnects run on that thread.
     */
    private final MessageHandler handler = new MessageHandler(this);

    /**
     * Lazily creates the shared manager on first call or after disconnect has cleared it.
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                instance = new SocketManager();
            }
        }
        return instance;
    }


    @Override
    public void connect(String host, int port, byte[] loginPayload, byte[] initPayload) {
        // Only records the target. Nothing is dialed until openConnection, which needs the server
        // assigned at the end of this method.
        Log.i(TAG, "Connecting to " + host + ":" + port);
        // Clears leftovers from a previous session so cache keys start again at 0.
        synchronized (messageCache) {
            messageCache.clear();
            messageCounter = 0;
        }
        this.host = host;
        this.port = port;
        this.loginPayload = loginPayload;
        this.initPayload = initPayload;
        server = AsyncServer.getDefault();
    }

    /**
     * 建立连接并保持心跳
     */
    @Override
    public void openConnection() {
        // Dials only when not already connected and connect() has supplied a server; otherwise it
        // just logs the state.
        if (!connected && server != null) {
            //获取连接
            server.connectSocket(host, port, new ConnectCallback() {
                @Override
                public void onConnectCompleted(Exception ex, AsyncSocket connection) {
                    // A failed dial posts a reconnect attempt 5 s later rather than retrying
                    // immediately.
                    if (ex != null) {
                        scheduleReconnect();
                    } else {
                        //连接成功
                        connected = true;
                        // Stored so sendData, pause/resume, reconnect and disconnect can reach the
                        // live socket.
                        SocketManager.this.connection = connection;
                        // Must be assigned before configureConnection, because the initPayload
                        // send there is what starts this heartbeat through
                        // sendData/startHeartbeat.
                        heartbeatTask = new Runnable() {
                            @Override//保持心跳包
                            public void run() {
                                byte[] packetBytes = loginPayload;
                                ByteBuffer packet;
                                packet = ByteBufferList.obtain(packetBytes.length);
                                // put advances the buffer position; the flip that follows sets the
                                // limit to the bytes written and the position to 0, so the write
                                // sends exactly loginPayload.
                                packet.put(packetBytes);
                                ((Buffer) packet).flip();
                                ByteBufferList pack = new ByteBufferList();
                                pack.add(packet);
                                connection.write(pack);
                                // Reschedules itself on the connection's reactor, so after the
                                // first direct run the heartbeat repeats every 5000 ms until that
                                // server is stopped.
                                connection.getServer().postDelayed(this, 5000);
                                LogUtils.logTag(TAG, new Object[]{"heartbeat"});
                            }
                        };
                        // Sends initPayload and wires the callbacks before listeners hear
                        // onConnected.
                        configureConnection(connection);
                        Log.i(TAG, "Connected to " + host + ":" + port);
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }
                }
            });

        }else {
            LogUtils.log((Object) (""+"------------------------------------"+connected+server));
        }
    }

    /**
     * Sends initPayload first, which sets firstSent and starts the heartbeat. Then it registers
     * three callbacks: incoming data, close and end.
     */
    public void configureConnection(AsyncSocket connection) {
        sendData(initPayload);
        connection.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bufferList) {
                if(bufferList!=null){
                    // Drains the whole chunk into one array; each chunk is later parsed as one
                    // complete frame, with no reassembly across chunks.
                    byte[] data = bufferList.getAllByteArray();
                    // Empty chunks are dropped before they consume a cache key.
                    if (data.length == 0) return;//抛弃空数据

                    int key;
                    // The key is captured before the increment so the handler can remove exactly
                    // this entry; e.g. the first chunk gets key 0 and leaves the counter at 1.
                    synchronized (messageCache) {
                        key = messageCounter;
                        messageCache.put(messageCounter, data);
                        messageCounter++;
                    }

                    // arg1 carries the cache key and obj the bytes, so parsing moves off the
                    // network thread onto the handler's thread.
                    Message msg = handler.obtainMessage(MessageHandler.MSG_RECEIVE_DATA, key, 0, data);
                    msg.sendToTarget();
                    LogUtils.logTag(TAG, new Object[]{data+":"+data.length});
                }


            }


        });
        // A clean close with firstSent false reports onDisconnected. An error close, or any close
        // after a send, schedules a reconnect; a second call leaves a single pending reconnect
        // because scheduleReconnect first clears queued messages.
        connection.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                Log.i(TAG, "Successfully closed connection");
                connected = false;
                if (listener != null && ex == null) {
                    if (!firstSent) listener.onDisconnected();//如果不是保持连接后关闭
                }
                if (ex != null) {
                    scheduleReconnect();
                }

                if (firstSent) {//保持连接则自动重新连接
                    scheduleReconnect();
                }
            }
        });
        // End-of-stream follows the same reconnect rules as close but never notifies the listener.
        connection.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                Log.i(TAG, "Successfully end connection");
                connected = false;
                if (ex != null) {
                    scheduleReconnect();
                }

                if (firstSent) {//保持连接则自动重新连接
                    scheduleReconnect();
                }
            }
        });
    }


    @Override
    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendData(byte[] data) {
        Log.d(TAG, "sendData："+data);
        if (connection != null) {
            Util.writeAll(connection, data, this);
            // The first send of the process flips firstSent, which makes later closes
            // auto-reconnect instead of reporting a disconnect.
            if (!firstSent) {//如果是首次发送则立即发送心跳维持包
                firstSent = true;
                if (heartbeatTask != null) {
                    startHeartbeat();
                }

            }
            // Runs on every send; startHeartbeat ignores a task it has already started, so only a
            // task rebuilt by a new connection actually starts here.
            if(firstSent && heartbeatTask != null)
            {
                startHeartbeat();
            }
        }
    }

    /**
     * Identity of the heartbeat runnable already running, compared by reference so each
     * connection's task starts once.
     */
    private Runnable startedHeartbeat;

    /**
     * The first run happens synchronously on the caller's thread; later runs come from the task's
     * own postDelayed on the reactor.
     */
    private void startHeartbeat() {
        if (heartbeatTask != null && heartbeatTask != startedHeartbeat) {
            startedHeartbeat = heartbeatTask;
            heartbeatTask.run();
        }
    }


    @Override
    public void onCompleted(Exception ex) {
        if (listener != null) {
            if (ex == null) {
                Log.d(TAG, "Successfully wrote message");
                if (!firstSent) {//如果是首次发送则立即发送心跳维持包
                    firstSent = true;
                    if (heartbeatTask != null) {
                        startHeartbeat();
                    }
                }
            } else {
                Log.d(TAG, "Message lost");
            }
        }
    }

    /**
     * Stops the connection's reactor, which also ends its heartbeat loop. It then clears all
     * pending handler messages so only one reconnect is queued; chunks queued but not yet parsed
     * are discarded, and their cache entries stay until connect or disconnect clears the map.
     */
    private void scheduleReconnect() {
        Log.d(TAG,"Message reconnect");
        if (connection != null) {
            connection.getServer().stop();
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_DO_RECONNECT, 5000);
    }

    @Override
    public void pauseReading() {
        // Pauses delivery of incoming data only on an open socket; resumeReading undoes it only
        // when paused.
        if (connection != null && connection.isOpen()) {
            connection.pause();
        }
    }

    @Override
    public void resumeReading() {
        if (connection != null && connection.isPaused()) {
            connection.resume();
        }
    }

    @Override
    public synchronized void disconnect() {
        Log.i(TAG, "Disconnect");
        firstSent = false;
        if (connection != null) {
            connection.getServer().stop();
        }

        handler.removeCallbacksAndMessages(null);
        connected = false;
        if (connection != null) {
            connection.close();
            connection.end();
        }
        // Clears the singleton; callers must fetch a new instance and call setListener and connect
        // again.
        instance = null;
        synchronized (messageCache) {
            messageCache.clear();
            messageCounter = 0;
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * One model object is reused for every frame. Each parse overwrites its fields and hands the
     * same instance to the listener, and fields that a truncated frame never reaches keep earlier
     * values.
     */
    SocketModel socketModel = new SocketModel();

    /**
     *  0-8     头标识       9位 String
     *
     * 9-12     流水号        4位 Int
     *
     * 13-16    消息类型      4位 Int
     *
     * 17.....   数据
     */
    public void handleReceivedData(byte[] requst) {
            // Any out-of-range copy or negative string length throws and is caught below, so a
            // malformed frame is dropped without notifying the listener.
            try {
                // Frames shorter than the 9-byte marker are ignored. Frames of 9 to 16 bytes fail
                // in the copies below and end in the catch.
                if(requst.length<9){
                    return;
                }
                byte[] checkByte = new byte[9];
                System.arraycopy(requst,0,checkByte,0,9);
                // Bytes 0 to 8 decoded as UTF-8 must equal the fixed marker; any other frame is
                // ignored.
                String markCode = new String(checkByte,"UTF-8");
                if(!markCode.equals("ExampleCo")){
                    //校验
                    return;
                }

                //int 流水号 4
                byte[] serialBytes = new byte[SIZE_INT_BYTES];
                System.arraycopy(requst,9,serialBytes,0,SIZE_INT_BYTES);
                ByteUtils.bytesToInt(serialBytes);
                //int 消息类型 4
                byte[] IntegerBytes = new byte[SIZE_INT_BYTES];
                // Bytes 13 to 16 hold the message type that selects the layout of the body.
                System.arraycopy(requst,13,IntegerBytes,0,SIZE_INT_BYTES);
                int msgtype = ByteUtils.bytesToInt(IntegerBytes);

                LogUtils.log((Object) ("socket----------"+msgtype));
                // Only type 108 is decoded; type 11 is logged and every other type is ignored.
                switch (msgtype)//消息类型过滤判断
                {
                    case 108:
                            //int openstatus 4
                            byte[] intByte_openstatus = new byte[SIZE_INT_BYTES];
                            // Type 108 opens with three ints at offsets 17, 21 and 25, followed
                            // from offset 29 by length-prefixed strings: a 4-byte length, that
                            // many UTF-8 bytes, with NUL characters stripped.
                            System.arraycopy(requst,17,intByte_openstatus,0,SIZE_INT_BYTES);
                            int openstatus = ByteUtils.bytesToInt(intByte_openstatus);
                            socketModel.setOpenstatus(openstatus);
                                    //int tradestatus     4
                            byte[] intByte_tradestatus = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,21,intByte_tradestatus,0,SIZE_INT_BYTES);
                            int tradestatus = ByteUtils.bytesToInt(intByte_tradestatus);
                            socketModel.setTradestatus(tradestatus);
                                    //int contractid      4
                            byte[] intByte_contractid = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,25,intByte_contractid,0,SIZE_INT_BYTES);
                            int contractid = ByteUtils.bytesToInt(intByte_contractid);
                            socketModel.setContractid(contractid);
                                    //字符串最新价格

                            byte[] intByte_nowv = new byte[SIZE_INT_BYTES];
                            // First string: prefix at 29, text at 33.
                            System.arraycopy(requst,29,intByte_nowv,0,SIZE_INT_BYTES);
                            int nowv_bytescount = ByteUtils.bytesToInt(intByte_nowv);

                            byte[] tempbyte_nowv = new byte[nowv_bytescount];
                            System.arraycopy(requst,33,tempbyte_nowv,0,nowv_bytescount);
                            String nowv = new String(tempbyte_nowv,"UTF-8").replace("\0","");
                            socketModel.setNowv(nowv);

                                    //字符串highp 最高价格
                            byte[] intByte_highp = new byte[SIZE_INT_BYTES];
                            // 20 + 13 = 33 = 29 + 4, so this prefix sits right after the first
                            // string. If nowv is 6 bytes, the prefix is at 39 and the text at 43.
                            System.arraycopy(requst,20+nowv_bytescount+13,intByte_highp,0,SIZE_INT_BYTES);
                            int highp_bytescount = ByteUtils.bytesToInt(intByte_highp);
                            byte[] tempbyte_highp = new byte[highp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+4+13,tempbyte_highp,0,highp_bytescount);
                            String highp = new String(tempbyte_highp,"UTF-8").replace("\0","");
                            socketModel.setHighp(highp);
                                    //字符串openp 开盘价格
                            byte[] intByte_openp = new byte[SIZE_INT_BYTES];
                            // Each later prefix is at 33 plus 4 for every earlier prefix plus
                            // every earlier length. With nowv and highp of 6 bytes each, this
                            // prefix is at 20+6+4+6+13 = 49 and its text at 53.
                            System.arraycopy(requst,20+nowv_bytescount+4+highp_bytescount+13,intByte_openp,0,SIZE_INT_BYTES);
                            int openp_bytescount = ByteUtils.bytesToInt(intByte_openp);
                            byte[] tempbyte_openp = new byte[openp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+8+highp_bytescount+13,tempbyte_openp,0,openp_bytescount);
                            String openp = new String(tempbyte_openp,"UTF-8").replace("\0","");
                            socketModel.setOpenp(openp);
                                    //字符串lowp 最低价格
                            byte[] intByte_lowp = new byte[SIZE_INT_BYTES];
                            // Same pattern: the constant grows by 4 per prefix already consumed,
                            // and each consumed string length is added.
                            System.arraycopy(requst,20+nowv_bytescount+8+highp_bytescount+openp_bytescount+13,intByte_lowp,0,SIZE_INT_BYTES);
                            int lowp_bytescount = ByteUtils.bytesToInt(intByte_lowp);
                            byte[] tempbyte_lowp = new byte[lowp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+12+highp_bytescount+openp_bytescount+13,tempbyte_lowp,0,lowp_bytescount);
                            String lowp = new String(tempbyte_lowp,"UTF-8").replace("\0","");
                            socketModel.setLowp(lowp);
                                    //字符串preclose 昨收
                            byte[] intByte_preclose = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+12+highp_bytescount+openp_bytescount+lowp_bytescount+13,intByte_preclose,0,SIZE_INT_BYTES);
                            int preclose_bytescount = ByteUtils.bytesToInt(intByte_preclose);
                            byte[] tempbyte_preclose = new byte[preclose_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+16+highp_bytescount+openp_bytescount+lowp_bytescount+13,tempbyte_preclose,0,preclose_bytescount);
                            String preclose = new String(tempbyte_preclose,"UTF-8").replace("\0","");
                            socketModel.setPreclose(preclose);


                                    //字符串updown 涨跌额
                            byte[] intByte_updown = new byte[SIZE_INT_BYTES];
                            // None of these copies checks the frame length first; a shorter frame
                            // throws and is handled by the catch.
                            System.arraycopy(requst,20+nowv_bytescount+16+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+13,intByte_updown,0,SIZE_INT_BYTES);
                            int updown_bytescount = ByteUtils.bytesToInt(intByte_updown);
                            byte[] tempbyte_updown = new byte[updown_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+20+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+13,tempbyte_updown,0,updown_bytescount);
                            String updown = new String(tempbyte_updown,"UTF-8").replace("\0","");
                            socketModel.setUpdown(updown);
                                    //字符串updownrate 涨跌幅
                            byte[] intByte_updownrate = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+20+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+13,intByte_updownrate,0,SIZE_INT_BYTES);
                            int updownrate_bytescount = ByteUtils.bytesToInt(intByte_updownrate);
                            byte[] tempbyte_updownrate = new byte[updownrate_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+24+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+13,tempbyte_updownrate,0,updownrate_bytescount);
                            String updownrate = new String(tempbyte_updownrate,"UTF-8").replace("\0","");
                            socketModel.setUpdownrate(updownrate);
                                    //字符串bidp 买入价格
                            byte[] intByte_bidp = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+24+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+13,intByte_bidp,0,SIZE_INT_BYTES);
                            int bidp_bytescount = ByteUtils.bytesToInt(intByte_bidp);
                            byte[] tempbyte_bidp = new byte[bidp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+28+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+13,tempbyte_bidp,0,bidp_bytescount);
                            String bidp = new String(tempbyte_bidp,"UTF-8").replace("\0","");
                            socketModel.setBidp(bidp);
                                    //字符串askp 卖出价格
                            byte[] intByte_askp = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+28+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+13,intByte_askp,0,SIZE_INT_BYTES);
                            int askp_bytescount = ByteUtils.bytesToInt(intByte_askp);
                            byte[] tempbyte_askp = new byte[askp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+32+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+13,tempbyte_askp,0,askp_bytescount);
                            String askp = new String(tempbyte_askp,"UTF-8").replace("\0","");
                            socketModel.setAskp(askp);
                                    //字符串bids 买5价格和数量
                            byte[] intByte_bids = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+32+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+13,intByte_bids,0,SIZE_INT_BYTES);
                            int bids_bytescount = ByteUtils.bytesToInt(intByte_bids);
                            byte[] tempbyte_bids = new byte[bids_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+36+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+13,tempbyte_bids,0,bids_bytescount);
                            String bids = new String(tempbyte_bids,"UTF-8").replace("\0","");
                            socketModel.setBids(bids);
                                    //字符串asks 卖5价格和数量
                            byte[] intByte_asks = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+36+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+13,intByte_asks,0,SIZE_INT_BYTES);
                            int asks_bytescount = ByteUtils.bytesToInt(intByte_asks);
                            byte[] tempbyte_asks = new byte[asks_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+40+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+13,tempbyte_asks,0,asks_bytescount);

                            String asks = new String(tempbyte_asks,"UTF-8").replace("\0","");
                            socketModel.setAsks(asks);
                                    //字符串curp 交易所当前价格
                            byte[] intByte_curp = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+40+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+13,intByte_curp,0,SIZE_INT_BYTES);
                            int curp_bytescount = ByteUtils.bytesToInt(intByte_curp);
                            byte[] tempbyte_curp = new byte[curp_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+44+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+13,tempbyte_curp,0,curp_bytescount);
                            String curp = new String(tempbyte_curp,"UTF-8").replace("\0","");
                            socketModel.setCurp(curp);
                                    //字符串curvalue 现量
                            byte[] intByte_curvalue = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+44+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+curp_bytescount+13,intByte_curvalue,0,SIZE_INT_BYTES);
                            int curvalue_bytescount = ByteUtils.bytesToInt(intByte_curvalue);
                            byte[] tempbyte_curvalue = new byte[curvalue_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+48+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+curp_bytescount+13,tempbyte_curvalue,0,curvalue_bytescount);
                            String curvalue = new String(tempbyte_curvalue,"UTF-8").replace("\0","");
                            socketModel.setCurvalue(curvalue);
                                    //字符串curvolume 现额
                            byte[] intByte_curvolume = new byte[SIZE_INT_BYTES];
                            System.arraycopy(requst,20+nowv_bytescount+48+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+curp_bytescount+curvalue_bytescount+13,intByte_curvolume,0,SIZE_INT_BYTES);
                            int curvolume_bytescount = ByteUtils.bytesToInt(intByte_curvolume);
                            byte[] tempbyte_curvolume = new byte[curvolume_bytescount];
                            System.arraycopy(requst,20+nowv_bytescount+52+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+curp_bytescount+curvalue_bytescount+13,tempbyte_curvolume,0,curvolume_bytescount);
                            String curvolume = new String(tempbyte_curvolume,"UTF-8").replace("\0","");
                            socketModel.setCurvolume(curvolume);
                            //字符串times 时间
                            int timesStartIndex = 20+nowv_bytescount+52+highp_bytescount+openp_bytescount+lowp_bytescount+preclose_bytescount+updown_bytescount+updownrate_bytescount+bidp_bytescount+askp_bytescount+bids_bytescount+asks_bytescount+curp_bytescount+curvalue_bytescount+curvolume_bytescount;
                            byte[] intByte_times = new byte[SIZE_INT_BYTES];
                            if(timesStartIndex+13<=requst.length){
                                System.arraycopy(requst,timesStartIndex+13,intByte_times,0,SIZE_INT_BYTES);
                                int times_bytescount = ByteUtils.bytesToInt(intByte_times);
                                byte[] tempbyte_times = new byte[times_bytescount];
                                // The whole times string must lie within the frame before it is
                                // copied.
                                if(timesStartIndex+17+times_bytescount<=requst.length){
                                    System.arraycopy(requst,timesStartIndex+17,tempbyte_times,0,times_bytescount);
                                    String times = new String(tempbyte_times,"UTF-8").replace("\0","");
                                    socketModel.setTimes(times);
                                    //int shareCount 股数
                                    int  shareCountStartIndex = timesStartIndex+4+times_bytescount;
                                    byte[] intByte_shareCount = new byte[SIZE_INT_BYTES];
                                    System.arraycopy(requst,shareCountStartIndex+13,intByte_shareCount,0,SIZE_INT_BYTES);
                                    int shareCount = ByteUtils.bytesToInt(intByte_shareCount);
                                    socketModel.setShareCount(shareCount);

                                    //字符串tradesize 交易手数
                                    int intByte_tradesizeStartIndex = shareCountStartIndex+4;
                                    byte[] intByte_tradesize = new byte[SIZE_INT_BYTES];
                                    int intByte_tradesize_bytescountt = intByte_tradesizeStartIndex+13;
                                    if(intByte_tradesize_bytescountt<=requst.length){
                                        System.arraycopy(requst,intByte_tradesizeStartIndex+13,intByte_tradesize,0,SIZE_INT_BYTES);
                                        int intByte_tradesize_bytescount = ByteUtils.bytesToInt(intByte_tradesize);
                                        byte[] tempbyte_intByte_tradesize = new byte[intByte_tradesize_bytescount];
                                        int intByte_tradesize_bytescountt2 = intByte_tradesizeStartIndex+17+intByte_tradesize_bytescount;
                                        if(intByte_tradesize_bytescountt2<=requst.length){
                                            System.arraycopy(requst,intByte_tradesizeStartIndex+17,tempbyte_intByte_tradesize,0,intByte_tradesize_bytescount);
                                            String tradesize = new String(tempbyte_intByte_tradesize,"UTF-8").replace("\0","");
                                            socketModel.setTradesize(tradesize);

                                            //字符串fluctuate 涨跌
                                            int fluctuate_startindex = intByte_tradesizeStartIndex+4+intByte_tradesize_bytescount;
                                            byte[] intByte_fluctuate = new byte[SIZE_INT_BYTES];
                                            int intByte_fluctuate_bitescount = fluctuate_startindex+13;
                                            if(intByte_fluctuate_bitescount<=requst.length){
                                                System.arraycopy(requst,fluctuate_startindex+13,intByte_fluctuate,0,SIZE_INT_BYTES);
                                                int intByte_fluctuate_bitescountt = ByteUtils.bytesToInt(intByte_fluctuate);
                                                byte[] tempbyte_intByte_fluctuate = new byte[intByte_fluctuate_bitescountt];
                                                int intByte_fluctuate_bitescountt2 = fluctuate_startindex+17+intByte_fluctuate_bitescountt;
                                                if(intByte_fluctuate_bitescountt2<=requst.length){
                                                    System.arraycopy(requst,fluctuate_startindex+17,tempbyte_intByte_fluctuate,0,intByte_fluctuate_bitescountt);
                                                    String fluctuate = new String(tempbyte_intByte_fluctuate,"UTF-8").replace("\0","");
                                                    socketModel.setFluctuate(fluctuate);

                                                    //字符串strchangespeed 涨速
                                                    int strchangespeed_satirindex = fluctuate_startindex+4+intByte_fluctuate_bitescountt;
                                                    byte[] intByte_strchangespeed = new byte[SIZE_INT_BYTES];
                                                    int intByte_strchangespeed_bitescount = strchangespeed_satirindex+13;
                                                    if(intByte_strchangespeed_bitescount<=requst.length){
                                                        System.arraycopy(requst,strchangespeed_satirindex+13,intByte_strchangespeed,0,SIZE_INT_BYTES);
                                                        int intByte_strchangespeed_bitescountt = ByteUtils.bytesToInt(intByte_strchangespeed);
                                                        byte[] tempbyte_intByte_strchangespeed = new byte[intByte_strchangespeed_bitescountt];

                                                        int intByte_strchangespeed_bitescountt2 = strchangespeed_satirindex+17+intByte_strchangespeed_bitescountt;
                                                        if(intByte_strchangespeed_bitescountt2<=requst.length){
                                                            System.arraycopy(requst,strchangespeed_satirindex+17,tempbyte_intByte_strchangespeed,0,intByte_strchangespeed_bitescountt);
                                                            String strchangespeed = new String(tempbyte_intByte_strchangespeed,"UTF-8").replace("\0","");
                                                            socketModel.setChangespeed(strchangespeed);
                                                            LogUtils.log((Object) ("tempInnerCode---"+socketModel.toString()));
                                                            // The listener is called only when every field
                                                            // through change speed has been parsed. A frame that
                                                            // stops earlier updates socketModel partially and
                                                            // notifies no one.
                                                            if (listener != null) {
                                                                listener.onDataReceived(socketModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    // Type 11 is acknowledged only by a log line.
                    case 11:
                        LogUtils.log((Object) ("socket----------" + "11"));
                        break;
                    default:
                        break;
            }
        }
            catch (Exception e){
                // Parse failures are passed on here and never propagate to the handler.
                ErrorHandler.handle(e);
            }
    }




    /**
     * 消息传递中枢
     */
    class MessageHandler extends Handler {
        /**
         * Message codes: 0 reopens the connection, 1 parses the byte array in obj whose cache key
         * is arg1.
         */
        static final int MSG_DO_RECONNECT = 0;
        static final int MSG_RECEIVE_DATA = 1;
        /**
         * handleMessage does nothing once the referenced manager has been collected.
         */
        WeakReference<SocketManager> connectionRef;

        MessageHandler(SocketManager connection) {
            connectionRef = new WeakReference<SocketManager>(connection);
        }

        @Override
        public void handleMessage(Message msg) {
            SocketManager manager = connectionRef.get();
            if (manager != null) {
                if (msg.what == MSG_DO_RECONNECT) {
                    // Drops any duplicate queued reconnects before dialing; openConnection still
                    // does nothing if already connected.
                    removeMessages(MSG_DO_RECONNECT);
                    manager.openConnection();
                } else if (msg.what == MSG_RECEIVE_DATA) {
                        // Parsing runs before the cache entry is removed. remove(msg.arg1)
                        // autoboxes the int to an Integer key, so it removes by key.
                        SocketManager.this.handleReceivedData((byte[]) msg.obj);
                        synchronized (messageCache) {
                            messageCache.remove(msg.arg1);
                        }
                        Log.i(TAG, "onReceiveData");
                }
            }
        }
    }
}
