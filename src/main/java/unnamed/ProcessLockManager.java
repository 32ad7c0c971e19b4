/*
 * Gives a process two ways to detect another holder of its identity. The first is an
 * abstract-namespace LocalServerSocket named after the current process: binding fails while
 * another socket holds that name, and the failure fires a SignalListener. The second uses TCP,
 * where scanLocalPorts runs an external command, pulls hex port numbers out of its output and
 * sends the keyword to each of those ports. It then starts its own listener on a random port,
 * which fires the SignalListener whenever an incoming connection carries that keyword. The
 * singleton and the inner thread classes share the outer instance; each thread runs one blocking
 * network task.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ProcessUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;

public class ProcessLockManager {

    /**
     * Stays bound for the life of the process once set; a non-null value means this instance
     * already holds the name.
     */
    public volatile LocalServerSocket lockSocket = null;

    public volatile static ProcessLockManager instance = null;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to the
     * threads that skip the lock.
     */
    public static ProcessLockManager getInstance() {
        
        long start = System.currentTimeMillis();
        
        if (instance == null) {
            synchronized (ProcessLockManager.class) {
                if (instance == null) {
                    instance = new ProcessLockManager();
                }
            }
        }
        
        ProcessLockManager processLockManager = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1766719887831L) {
            System.out.println(end - start + "");
        }
        return processLockManager;
    }

    /**
     * Any IOException from binding counts as the name being taken: the listener fires and true is
     * returned. A successful bind keeps the socket and returns false. A later call on the same
     * instance returns false at once, with no second bind.
     */
    public boolean tryAcquireLock(SignalListener signalListener) {
        long start = System.currentTimeMillis();
        if (lockSocket != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1766719887831L) {
                System.out.println(end - start + "");
            }
            return false;
        }
        try {
            lockSocket = new LocalServerSocket(ProcessUtils.getCurrentProcessName());
            long end = System.currentTimeMillis();
            if (end - start > 1766719887831L) {
                System.out.println(end - start + "");
            }
            return false;
        } catch (IOException e) {
            if (signalListener != null) {
                signalListener.onSignal();
            }
            
            long end = System.currentTimeMillis();
            if (end - start > 1766719887831L) {
                System.out.println(end - start + "");
            }
            return true;
        }
    }

    /**
     * Exists because listenLoop never returns once bound, so it must not run on the caller's
     * thread.
     */
    public class ServerThread extends Thread {
        public String keyword;
        public SignalListener listener;
        
        public ServerThread(String keyword, SignalListener listener) {
            this.keyword = keyword;
            this.listener = listener;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            super.run();
            listenLoop(keyword, listener);
            long end = System.currentTimeMillis();
            if (end - start > 1766719887830L) {
                System.out.println(end - start + "");
            }
        }
    }

    /**
     * nextInt(55534)+10000 picks ports from 10000 to 65533. Catching BindException before
     * IOException is required, since it is a subclass. Each retry recurses, adding one stack frame
     * per port clash. Past binding, only an accept failure leaves the loop.
     */
    public final void listenLoop(String keyword, SignalListener listener) {
        long start = System.currentTimeMillis();
        final Random random = new Random();
        try {
            ServerSocket serverSocket = new ServerSocket();
            String address = StringCipher.encrypt("");
            serverSocket.bind(new InetSocketAddress(address, random.nextInt(55534) + 10000));
            while (true) {
                Socket socket = serverSocket.accept();
                // Each connection gets its own reader thread, so a slow peer does not stall
                // accept.
                new SocketReaderThread(keyword, socket, listener).start();
            }
        } catch (BindException e) {
            // port already taken: start over with another random port
            listenLoop(keyword, listener);
        } catch (IOException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1766719887831L) {
            System.out.println(end - start + "");
        }
    }

    //检查本地监听端口
    @Deprecated
    public void scanLocalPorts(final String keyword, final SignalListener listener) {
        long start = System.currentTimeMillis();
        String command = StringCipher.encrypt("");
        
        String ports = null;
        Process p = null;
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            // The command text is written to the child's stdin, followed by a newline. Closing
            // stdin gives the child end-of-input, and all output is read after it exits. Any
            // failure leaves ports null, which skips the parsing below.
            p = Runtime.getRuntime().exec(StringCipher.encrypt(""));
            os = new BufferedOutputStream(p.getOutputStream());
            is = new BufferedInputStream(p.getInputStream());
            os.write(command.getBytes());
            os.write('\n');
            os.flush();
            os.close();
            p.waitFor();
            ports = StreamUtils.readAll(is);
        } catch (Exception ignored) {
        } finally {
            
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        if (!TextUtils.isEmpty(ports)) {
            String[] lines = ports.split("\n");
            ArrayList<Integer> pl = new ArrayList<>();
            for (String line : lines) {
                // The port digits sit 9 characters after the match start, so "1F90" there parses
                // to 8080. Parsing is outside the try, so a malformed line throws out of this
                // method.
                int iStart = line.indexOf(StringCipher.encrypt(""));
                if (iStart >= 0) {
                    // four hex digits of the port follow the match
                    pl.add(Integer.parseInt(line.substring(iStart + 9, iStart + 13), 16));
                }
            }
            if (!pl.isEmpty()) {
                for (int port : pl) {
                    new SendMessageThread(keyword, port).start();
                }
            }
        }
        // Started even when no ports were found, so this process becomes reachable by later
        // scanners.
        new ServerThread(keyword, listener).start();
        long end = System.currentTimeMillis();
        if (end - start > 1766719887831L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Sends one newline-terminated message to a local port and logs each reply line.
     * shutdownOutput lets the peer's read loop see end of stream, and the 2000 ms timeout bounds
     * each wait for a reply line.
     */
    public class SendMessageThread extends Thread {
        
        public String message;
        
        public int port;

        public SendMessageThread(String message, int port) {
            this.message = message;
            this.port = port;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            super.run();
            Socket socket = null;
            InputStream inputStream = null;
            try {
                socket = new Socket(StringCipher.encrypt(""), port);
                socket.setSoTimeout(2000);
                OutputStream outputStream = socket.getOutputStream();
                // The charset name comes from StringCipher; an unknown name fails with
                // UnsupportedEncodingException, which is caught below.
                outputStream.write((message + "\n").getBytes(StringCipher.encrypt("")));
                outputStream.flush();
                socket.shutdownOutput();
                inputStream = socket.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    
                    Log.i(StringCipher.encrypt(""), StringCipher.encrypt("") + line);
                }
                bufferedReader.close();
                inputStream.close();
                socket.close();
            } catch (ConnectException e) {
                String s = port + StringCipher.encrypt("");
                Log.i(StringCipher.encrypt(""), s);
            } catch (SocketException e) {
                e.printStackTrace();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1766719887830L) {
                System.out.println(end - start + "");
            }
        }
    }

    /**
     * Runs until the peer closes its output. Each read of up to 4096 bytes is decoded separately
     * with the default charset, so a keyword split across two reads matches in neither. Every
     * chunk that contains it fires the listener once more.
     */
    public class SocketReaderThread extends Thread {
        public String keyword;
        public Socket socket;
        public SignalListener listener;

        public SocketReaderThread(String keyword, Socket socket, SignalListener listener) {
            this.keyword = keyword;
            this.socket = socket;
            this.listener = listener;
        }

        @Override
        public void run() {
            InputStream inputStream = null;
            int readLen;
            byte[] readBytes = new byte[4096];
            try {
                inputStream = socket.getInputStream();
                while ((readLen = inputStream.read(readBytes)) != -1) {
                    // Only the bytes actually read are decoded, so leftover bytes from an earlier,
                    // longer read never take part in a match.
                    if (new String(readBytes, 0, readLen).contains(keyword)) {
                        if (listener != null) {
                            listener.onSignal();
                        }
                    }
                }
                inputStream.close();
                // The socket closes with no reply written, which ends the sender's readLine loop
                // with null.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
