/*
 * Creates a SessionImpl from the given context, client, bundle and looper, keeps the most recent
 * one in a field, and passes tab events straight to a host's attach method.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SessionFactory extends BaseSessionFactory {
   private SessionFactory.PrivateSession session;

   protected SessionFactory() {
      // Every base-class constructor argument is null.
      super(null, null, null, null, null, null, null);
   }

   public static void dispatchTab(SessionHost tab, SessionFactory.SessionTab event) {
      tab.attach(event);
   }

   @Override
   final BaseSessionFactory.Session createSession(Context context, SessionClient params, Bundle bundle, Looper looper, SessionConfig config) {
      SessionClient.Transport transport = params.transport;
      // Replaces any earlier session; the config argument is not used in building it.
      this.session = new SessionImpl(context, this, params, bundle, looper);
      return this.session;
   }

   public interface SessionTab extends SessionFactory.PrivateSession {
   }

   interface PrivateSession extends BaseSessionFactory.Session {
   }
}
