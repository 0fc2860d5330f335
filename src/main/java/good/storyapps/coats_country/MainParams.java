/*
 * Static flags shared across screens for preload state and ad display.
 */
package good.storyapps.coats_country;

public class MainParams {

	public static int a_preload = 0;
	
    public static int ads_was_show = 0;
}
