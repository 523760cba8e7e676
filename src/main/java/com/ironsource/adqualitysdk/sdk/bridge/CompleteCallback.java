/*
 * Turns a completion signal into a call to completeVerification on the owning task's manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CompleteCallback implements VoidCallback {
    private InitTask block;

    CompleteCallback(InitTask task) {
        this.block = task;
    }

    @Override
    public final void onComplete() {
        this.block.manager.completeVerification();
    }
}
