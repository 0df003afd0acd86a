/*
 * Parses a server reply as JSON and applies the node results.b. adsTime is saved and copied into
 * game.adsTime, pushNotificationTime is saved, and pushNotificationMessage is saved when it exists
 * and passes the e() and d() checks. A null reply, or a missing "results" or child node, changes
 * nothing.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.n;

final class ServerResponseHandler implements com.badlogic.gdx.u {
	
	final TilesGame game;

	ServerResponseHandler(TilesGame game) {
		super();
		this.game = game;
	}
	
	@Override
	public final void a(com.badlogic.gdx.t res) {
		String result = res.a();
		if (result != null){
			com.badlogic.gdx.utils.m json_reader = new com.badlogic.gdx.utils.m();
			final n root, child;
			final char[] chars = result.toCharArray();
			root = json_reader.a(chars, chars.length);
			n results = root.a("results");
			if ( results != null ){
				child = results.b;
				if (child != null ){
					// A value of -1 leaves the stored and the game's ads time unchanged.
					long new_ads_time = child.b("adsTime");
					if ( new_ads_time != -1 ) EncryptedPrefs.saveAdsTime(game.adsTime = new_ads_time);
					long push_time = child.b("pushNotificationTime");
					// As with adsTime, -1 leaves the stored push notification time as it was.
					if ( push_time != -1 ) EncryptedPrefs.saveTimeUntilPushNotification(push_time);
					n push_msg = child.a("pushNotificationMessage");
					String push_message = null;
					if (push_msg != null) {
						if (push_msg.e() && !push_msg.d()) push_message = push_msg.a();
					}
					if (push_message != null) EncryptedPrefs.savePushNotificationMessage(push_message);
				}
			}
		}
	}
}
