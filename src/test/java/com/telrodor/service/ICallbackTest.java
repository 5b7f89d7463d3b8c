/*
 * Tests the ICallback binder interface by routing a call from its Proxy through a plain Binder
 * into the Stub, and separately checks the app's version code and ViewUtil's id search over a
 * nested layout.
 */
package com.telrodor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrodor.GBApplication;
import com.telrodor.VersionUtil;
import com.telrodor.app.invite.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ICallbackTest {

	@Test
	public void stubDeliversShowResultThroughATransaction() throws RemoteException {
		final String[] got = new String[1];
		final ICallback.Stub impl = new ICallback.Stub() {
			@Override
			public void showResult(int id, String content) {
				got[0] = id + ":" + content;
			}
		};
		// A binder that is not local forces the Proxy, which marshals the call into onTransact.
		IBinder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				// Rewinds the parcel the proxy has just written, so the stub reads it from the
				// start.
				data.setDataPosition(0);
				return impl.onTransact(code, data, reply, flags);
			}
		};
		ICallback proxy = ICallback.Stub.asInterface(remote);
		proxy.showResult(7, "done");
		assertEquals("7:done", got[0]);
		// asInterface given the stub itself returns that same object, since a local binder needs
		// no proxy.
		assertEquals(impl, ICallback.Stub.asInterface(impl));
	}

	@Test
	public void versionCodeAndViewLookup() {
		assertEquals(41, VersionUtil.getVerCode(GBApplication.getInstance()));
		LinearLayout root = new LinearLayout(GBApplication.getInstance());
		LinearLayout inner = new LinearLayout(GBApplication.getInstance());
		TextView a = new TextView(GBApplication.getInstance());
		TextView b = new TextView(GBApplication.getInstance());
		a.setId(5);
		b.setId(5);
		inner.addView(b);
		root.addView(a);
		root.addView(inner);
		List<android.view.View> found = new ArrayList<android.view.View>();
		// findViewByIds searches nested groups and collects every view with the id, here one in
		// root and one in the inner layout, while findViewById returns a single match.
		ViewUtil.findViewByIds(root, 5, found);
		assertEquals(2, found.size());
		assertNotNull(ViewUtil.findViewById(root, 5));
	}
}
