package com.beltenex.wbmddrugviewer.util;

import com.beltenex.wbmddrugviewer.interfaces.ICallbackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Callback Helper passes errors / data back to the test class
 *
 * Testing Queue classes we need to wait until method has returned from
 * the Queue class, yet no callback can be made -  this example queues the
 * events and reports back when the asynch result is finished for additional
 * checks or assertions
 */

public class TestCallbackHelper<T,E> implements ICallbackEvent<T,E> {

    /**
     * Public so tests can assert on everything received, in order of arrival.
     */
    public List<E> onErrors = new ArrayList<>();
    public List<T> onCompleted = new ArrayList<>();
    /**
     * Each callback of either kind counts down once, so a latch of N waits for N events in total.
     * A null latch disables waiting.
     */
    private CountDownLatch latch;

    public TestCallbackHelper(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onError(E errorMsg) {
        onErrors.add(errorMsg);
        if (latch != null)
            latch.countDown();
    }

    @Override
    public void onCompleted(T any) {
        onCompleted.add(any);
        if (latch != null)
            latch.countDown();
    }

}
