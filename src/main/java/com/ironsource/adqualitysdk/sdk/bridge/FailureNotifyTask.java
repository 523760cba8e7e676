/*
 * Reports a failed response to a listener. execute takes the response's status code, or -1 when
 * there is no response, and decodes a fixed message prefix with the block decoder below. It then
 * passes the response, plus the prefix with the code appended, to onFailure. The decoder keeps its
 * working values in static CipherState fields, so each decode runs under one shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class FailureNotifyTask extends BaseTask {
  private ResponseListener listener;

  private Response message;

  FailureNotifyTask(Response responseRecord, ResponseListener responseListener) {
    message= responseRecord;
    listener =responseListener;
  }

  @Override
  public final void execute() throws Exception {
    int status;
    // A null response is still passed to onFailure; only the appended code falls back to -1.
    if ((this.message != null)) {
      status = this.message.getStatus().getCode();
    } else
      status = -1;
    // MeasureSpec.getSize(0) is 0, so 69 characters are kept of the 72 that the 36 encoded ints
    // produce.
    String string1  = decode(new int[] { 1833939834, 588961646, 780027631, -276516447, -389472569, 1895586856, -1688420012, 48595216, -646162147, 256538338, 1134223193, -1708900579, 1321718847, -461785193, 1834748555, 148481679, 1856004123, 905893603, 1678821308, -1918766570, 516008049, 760219044, -1204174556, 1218132409, -112218023, 925996103, 1776286296, 661811193, -975976565, 2043924890, 1180310538, -626922563, 430910608, 175338921, 827118009, 312557764 }, 69- View.MeasureSpec.getSize(0)).intern();
    listener.onFailure(message, (new StringBuilder(string1)).append(status).toString());
  }

  // Decodes a string from 64-bit blocks with a 16-round Feistel cipher keyed by the constants.
  private static String decode(int[] encoded, int length) {
    String result;
    // position, left and right are shared static CipherState fields, so the lock keeps concurrent
    // decodes from overwriting each other's state.
    synchronized (CipherState.lock) {
      char[] block = new char[4];
      char[] chars = new char[encoded.length << 1];
      // The key reversals below act on this copy, so the shared constants array is never changed.
      int[] keys = constants.clone();
      CipherState.position = 0;
      while (CipherState.position < encoded.length) {
        // Each step turns two ints into four 16-bit chars, which is why chars is encoded.length <<
        // 1 long. An odd-length input would read past the end at position + 1.
        block[0] = (char) (encoded[CipherState.position] >> 16);
        block[1] = (char) encoded[CipherState.position];
        block[2] = (char) (encoded[CipherState.position + 1] >> 16);
        block[3] = (char) encoded[CipherState.position + 1];
        CipherState.left = (block[0] << 16) + block[1];
        CipherState.right = (block[2] << 16) + block[3];
        // Runs before the rounds and again after the block is written, so keys is back in its
        // starting order for the next block.
        CipherState.reverse(keys);
        for (int step = 0; step < 16; step++) {
          CipherState.right = CipherState.mixColumn(CipherState.left ^= keys[step]) ^ CipherState.right;
          int swap = CipherState.left;
          CipherState.left = CipherState.right;
          CipherState.right = swap;
        }
        // Undoes the swap from the last round before the closing XORs with keys[16] and keys[17].
        int swap = CipherState.left;
        CipherState.left = CipherState.right;
        CipherState.right = swap;
        CipherState.right = swap ^ keys[16];
        CipherState.left ^= keys[17];
        block[0] = (char) (CipherState.left >>> 16);
        block[1] = (char) CipherState.left;
        block[2] = (char) (CipherState.right >>> 16);
        block[3] = (char) CipherState.right;
        CipherState.reverse(keys);
        chars[CipherState.position << 1] = block[0];
        chars[(CipherState.position << 1) + 1] = block[1];
        chars[(CipherState.position << 1) + 2] = block[2];
        chars[(CipherState.position << 1) + 3] = block[3];
        CipherState.position += 2;
      }
      result = new String(chars, 0, length);
    }
    return result;
  }

  private static int[] constants = new int[] {
          -180527773, -512578607,1674874262,  -342351489,  466089766,  742967688, 1168031858, 946476033, 1943909823, 1686882513, -1941120071, -303639585, -1432124129, -897335295,  1989179792, 1681051965,  730364522,  982347294
  };
}
