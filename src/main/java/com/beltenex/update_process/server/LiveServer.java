/*
 * Fetches HTTP content in three ways: the whole body into a byte array, a stream of chunks passed
 * to a callback, or a local file. downloadUrlToFile is built on readData, passing a callback that
 * writes each chunk to a FileOutputStream. bufferSize applies only to readData and therefore to
 * file downloads; getDataFromUrl uses its own fixed 1024-byte array. Each connection gets a 60000
 * ms read timeout, and no connect timeout is set.
 */
package com.beltenex.update_process.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class LiveServer implements GetDataFromUrl, GetDataStreamFromUrl, GetFileFromUrl {
    //UrlConnection default read timeout.
    private static final int DEFAULT_TIME_OUT = 60000;

    /**
     * Sets both the BufferedInputStream size and the chunk array length in readData, so it must be
     * positive; BufferedInputStream rejects a size of zero or less.
     */
    private final int bufferSize;

    private static final int DEFAULT_BUFFER_SIZE = 4096;

    public LiveServer() {
        this(DEFAULT_BUFFER_SIZE);
    }

    public LiveServer(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public byte[] getDataFromUrl(final String urlString) {
        // Stays null when any step fails, because the catch below is empty, so callers get null
        // rather than an exception.
        byte[] urlData = null;
        InputStream in = null;
        ByteArrayOutputStream dataArrayStream = null;

        try {
            final URL url = new URL(urlString);

            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(DEFAULT_TIME_OUT);

            in = connection.getInputStream();

            dataArrayStream = new ByteArrayOutputStream();
            final byte[] storage = new byte[1024];
            int read;
            // Reading stops at end of stream (-1); each pass copies only the bytes actually read.
            while ((read = in.read(storage)) > 0) {
                dataArrayStream.write(storage, 0, read);
            }

            urlData = dataArrayStream.toByteArray();

        } catch (final Exception e) {
        } finally {
            // Closes the output buffer first, then the network stream; a close failure is printed
            // and the collected data is still returned.
            try {

                if (dataArrayStream != null) {
                    dataArrayStream.flush();
                    dataArrayStream.close();
                }

                if (in != null) {
                    in.close();
                }

            } catch (final IOException e) {
                e.printStackTrace();
            }
        }

        return urlData;
    }

    @Override
    public void readData(final String urlString, final OnBytesReceived onBytesReceived) throws IOException {
        // Unlike getDataFromUrl, URL, connection and read failures propagate to the caller as
        // IOException.
        final URL url = new URL(urlString);

        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(DEFAULT_TIME_OUT);

        final InputStream inputStream = connection.getInputStream();

        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, bufferSize);

        // The same array is reused for every chunk, so a callback must copy any bytes it keeps
        // before returning.
        byte[] bytes = new byte[bufferSize];

        // count starts at 0, so the first callback gets zero bytes before any read; the -1 from
        // end of stream ends the loop without being passed on.
        int count = 0;
        while (count != -1) {
            onBytesReceived.onByte(bytes, count);
            count = bufferedInput.read(bytes, 0, bufferSize);
        }

        inputStream.close();
        bufferedInput.close();
    }

    @Override
    public void downloadUrlToFile(final String url, final String desiredLocalDirectory,
                                  final String desiredLocalFileName) throws IOException {
        final File dir = new File(desiredLocalDirectory);
        // An unwritable directory, which includes one that does not exist yet, triggers mkdirs
        // before the file is created.
        if(!dir.canWrite()) dir.mkdirs();

        final File file = new File(dir.getPath() + File.separator + desiredLocalFileName);
        if (!file.exists()) file.createNewFile();

        // Opening the stream truncates an existing file, so a download replaces earlier content
        // rather than appending.
        final FileOutputStream fos = new FileOutputStream(file);

        readData(url, new OnBytesReceived() {
            @Override
            public void onByte(byte[] data, int actual) {
                try {
                    // A write failure is printed and skipped, and the download keeps reading the
                    // chunks that follow.
                    fos.write(data, 0, actual);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Closed only after readData returns, once every chunk has been written.
        fos.close();
    }
}
