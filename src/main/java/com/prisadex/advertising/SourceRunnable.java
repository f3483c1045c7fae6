/*
 * Chooses how a ThriftSource loads its ads by the scheme prefix of its serverUrl. It then hands
 * the source to the matching static ThriftSource method, on whatever thread runs this runnable.
 */
package com.prisadex.advertising;

/**
 * Fetches a ThriftSource's ads on a worker thread: from the server when the source is a URL, else
 * from the file it names.
 */
class SourceRunnable implements Runnable {

    private final ThriftSource source;

    SourceRunnable(ThriftSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        if (source.serverUrl.startsWith("http://") || source.serverUrl.startsWith("https://")) {
            ThriftSource.retrieveFromServer(source);
        } else {
            ThriftSource.retrieveFromFile(source);
        }
    }
}
