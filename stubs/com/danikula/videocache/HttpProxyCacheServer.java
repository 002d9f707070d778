package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for AndroidVideoCache's local proxy server (not served by a registry): a small HTTP proxy on this machine
 * that fetches a video's url and writes what it serves to the url's cache file (the download file while it runs, the
 * cache file once the whole video came); getProxyUrl answers the cache file once it is complete, else the proxy's url.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final ServerSocket serverSocket;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread acceptor = new Thread(this::accept, "video-cache-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getProxyUrl(String url) {
        File cached = g(url);
        if (cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cache file of url. */
    public File g(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()));
    }

    /** The cache file of url while it downloads. */
    public File m(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()) + ".download");
    }

    private void accept() {
        while (true) {
            try {
                Socket client = serverSocket.accept();
                new Thread(() -> serve(client), "video-cache-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one GET /{encoded url}: the source's bytes, each written to the download file as well. */
    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String url = URLDecoder.decode(reader.readLine().split(" ")[1].substring(1), "UTF-8");
            while (!reader.readLine().isEmpty()) {
                // the request's headers
            }
            HttpURLConnection source = (HttpURLConnection) new URL(url).openConnection();
            long length = source.getContentLengthLong();
            OutputStream out = socket.getOutputStream();
            cacheDir.mkdirs();
            File download = m(url);
            try (InputStream in = source.getInputStream(); OutputStream file = new FileOutputStream(download)) {
                String type = source.getContentType();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
                        + (length >= 0 ? "\r\nContent-Length: " + length : "") + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    file.write(buffer, 0, read);
                    out.write(buffer, 0, read);
                }
            }
            if (length < 0 || download.length() == length) {
                download.renameTo(g(url));
            }
        } catch (IOException | RuntimeException e) {
            // the player went away or the source failed: what came stays in the download file
        }
    }
}
