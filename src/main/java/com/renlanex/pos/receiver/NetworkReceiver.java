/*
 * Turns ConnectivityManager network callbacks into a two-method listener: a network becoming
 * available calls connected() and a network being lost calls disabled(). Events only arrive
 * between a call to register and a call to unregister, and each of these needs a Context.
 */
package com.renlanex.pos.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.renlanex.pos.utils.NetworkUtils;

public class NetworkReceiver extends ConnectivityManager.NetworkCallback {

  private OnNetworkStateChangedListener listener;             //网络状态改变的接口回调

  public interface OnNetworkStateChangedListener {
    void connected();

    void disabled();
  }

  public NetworkReceiver(OnNetworkStateChangedListener listener) {
    super();
    this.listener = listener;
  }

  @Override public void onAvailable(Network network) {
    super.onAvailable(network);
    // The listener must be non-null, because it is called on every available or lost network
    // without a check.
    listener.connected();
  }

  @Override public void onLost(Network network) {
    super.onLost(network);
    listener.disabled();
  }

  public void register(Context context) {
    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
    NetworkUtils.getConnectivityManager(context).registerNetworkCallback(networkRequest, this);
  }

  public void unregister(Context context) {
    NetworkUtils.getConnectivityManager(context).unregisterNetworkCallback(this);
  }
}
