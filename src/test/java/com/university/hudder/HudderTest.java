/*
 * Runs the app under Robolectric and walks it the way a user would, from the launcher intent
 * through the home grid and the list screens to the web and checklist screens. launch, tap and
 * open chain together: each tap reads, from the screen's shadow, the intent that screen just
 * started, and the next screen is built from that intent. An argument list such as cell 0 then row
 * 2 therefore replays a path of taps. The last two tests call the XML readers without any screen
 * and compare what they log under the tag "lc".
 */
package com.university.hudder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.university.hudder.activity.CheckBoxActivity;
import com.university.hudder.activity.ListActivity;
import com.university.hudder.activity.MainActivity;
import com.university.hudder.activity.WebViewActivity;
import com.university.hudder.bean.HudderBean;
import com.university.hudder.constant.Constant;
import com.university.hudder.utils.DomPareXml;
import com.university.hudder.utils.PareSax;
import com.university.hudder.utils.SaxXml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HudderTest {

	/** Starts the app as the launcher does and shows its home grid. */
	static MainActivity launch() {
		Intent i = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.university.hudder");
		// Fails early if the manifest's launcher entry is not MainActivity, so every later walk
		// really starts from the home grid.
		assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, i).setup().get();
	}

	/** Taps position p of the screen's list or grid and returns the intent it started, or null. */
	static Intent tap(Activity a, int id, int p) {
		AdapterView<?> v = a.findViewById(id);
		// Clicks by position with no item view, so this only works while the click listeners
		// ignore their view argument.
		v.performItemClick(null, p, p);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Walks from the home grid: cell, then rows; returns the controller of the last screen. */
	static <T extends Activity> ActivityController<T> open(Class<T> screen, int cell, int... rows) {
		Activity a = launch();
		Intent i = tap(a, R.id.gridView1, cell);
		// Each row builds a ListActivity from the last intent and taps that list; with no rows,
		// the grid's intent is checked directly. For example, open(WebViewActivity.class, 0, 2)
		// taps cell 0 and then row 2 of the list that cell opened.
		for (int row : rows) {
			a = Robolectric.buildActivity(ListActivity.class, i).setup().get();
			i = tap(a, R.id.listView1, row);
		}
		// Checks the target class before building the screen, so a wrong route fails here rather
		// than in a later cast.
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(screen, i).setup();
	}

	static View row(Activity a, int p) {
		ListView lv = a.findViewById(R.id.listView1);
		// Passing no recycled view makes the adapter inflate and bind a new row on every call, so
		// what the row shows comes only from the adapter's current data.
		return lv.getAdapter().getView(p, null, lv);
	}

	static List<String> rows(Activity a) {
		List<String> rows = new ArrayList<>();
		for (int p = 0; p < a.<ListView>findViewById(R.id.listView1).getAdapter().getCount(); p++) {
			rows.add(row(a, p).<TextView>findViewById(R.id.item_text).getText().toString());
		}
		return rows;
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.list_activity_title)).getText().toString();
	}

	@Test
	public void homeGridShowsNineSectionsAndOpensTheirLists() {
		MainActivity main = launch();
		AdapterView<?> grid = main.findViewById(R.id.gridView1);
		assertEquals(9, grid.getAdapter().getCount());
		for (int p = 0; p < 9; p++) {
			View cell = grid.getAdapter().getView(p, null, grid);
			assertEquals(Constant.MAIN_GRIDE_TEXT[p], ((TextView) cell.findViewById(R.id.item_text)).getText());
			ImageView img = cell.findViewById(R.id.item_img);
			// getCreatedFromResId ties each cell's image to the resource id at the same index as
			// its label.
			assertEquals(Constant.MAIN_GRID_IMG[p], shadowOf(img.getDrawable()).getCreatedFromResId());
		}
		assertEquals(List.of("学校简介", "院系设置", "校园地图"), rows(open(ListActivity.class, 0).get()));
		ListActivity h2 = open(ListActivity.class, 2).get();
		assertEquals("学校交通", title(h2));
		assertEquals(5, rows(h2).size());
	}

	@Test
	public void listRowsShowImagesAndOpenTheScreenTheirTypeNames() {
		ImageView img = row(open(ListActivity.class, 0).get(), 2).findViewById(R.id.item_img);
		assertEquals(R.drawable.xiaoyoulianxi, shadowOf(img.getDrawable()).getCreatedFromResId());
		ListActivity h01 = open(ListActivity.class, 0, 1).get();
		assertEquals("院系设置", title(h01));
		assertEquals(List.of("文科学院", "理工学院"), rows(h01));
		// The test expects the first row of this list to have no drawable at all.
		assertNull(row(h01, 0).<ImageView>findViewById(R.id.item_img).getDrawable());
	}

	@Test
	public void webPagesLoadAssetsOrUrlsAndZoomOnlyOnTwoNodes() {
		WebView map = open(WebViewActivity.class, 0, 2).get().findViewById(R.id.webView1);
		assertEquals("file:///android_asset/ditu.html", shadowOf(map).getLastLoadedUrl());
		// The map page is expected to allow built-in zoom and a wide viewport, and the page at
		// cell 2, row 4 to use overview mode; the bus page below has neither.
		assertTrue(map.getSettings().getBuiltInZoomControls());
		assertTrue(map.getSettings().getUseWideViewPort());
		assertTrue(open(WebViewActivity.class, 2, 4).get().<WebView>findViewById(R.id.webView1)
				.getSettings().getLoadWithOverviewMode());
		WebViewActivity bus = open(WebViewActivity.class, 2, 1).get();
		assertEquals("公交线路", title(bus));
		WebView web = bus.findViewById(R.id.webView1);
		assertEquals("https://map.baidu.com/", shadowOf(web).getLastLoadedUrl());
		assertFalse(web.getSettings().getUseWideViewPort() || web.getSettings().getLoadWithOverviewMode());
		// Calling the client's hook by hand imitates a tapped link; the check expects the link to
		// load inside this same WebView.
		web.getWebViewClient().shouldOverrideUrlLoading(web, "https://map.baidu.com/bus");
		assertEquals("https://map.baidu.com/bus", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void checklistShowsFooterAndKeepsCheckedStates() {
		ActivityController<CheckBoxActivity> c = open(CheckBoxActivity.class, 3, 0);
		assertEquals("衣物", row(c.get(), 1).<TextView>findViewById(R.id.item_text).getText().toString());
		assertEquals(c.get().getString(R.string.h30), c.get().<TextView>findViewById(R.id.textView1).getText());
		// Checks row 1, goes back and destroys the screen. The fresh screen opened next must still
		// show row 1 checked and row 0 unchecked, so the checked state has to outlive the
		// activity.
		row(c.get(), 1).findViewById(R.id.checkBox1).performClick();
		c.get().findViewById(R.id.btn_back).performClick();
		c.pause().stop().destroy();
		CheckBoxActivity again = open(CheckBoxActivity.class, 3, 0).get();
		assertFalse(row(again, 0).<CheckBox>findViewById(R.id.checkBox1).isChecked());
		assertTrue(row(again, 1).<CheckBox>findViewById(R.id.checkBox1).isChecked());
		ListView empty = open(CheckBoxActivity.class, 3, 1).get().findViewById(R.id.listView1);
		// The checklist at cell 3, row 1 is expected to show no footer.
		assertEquals(0, empty.getFooterViewsCount());
	}

	@Test
	public void backClosesEachScreen() {
		for (Activity a : new Activity[] { open(ListActivity.class, 0).get(),
				open(WebViewActivity.class, 0, 0).get(), open(CheckBoxActivity.class, 3, 1).get() }) {
			// Every screen type's back button must finish its activity.
			a.findViewById(R.id.btn_back).performClick();
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void domLookupGivesEmptyValuesForMissingKey() {
		// "h9" lies past the nine grid positions; the test expects all five fields to stay empty,
		// so their concatenation is "".
		HudderBean none = new DomPareXml(RuntimeEnvironment.getApplication(), "h9").readXML();
		assertEquals("", none.getTitle() + none.getType() + none.getText() + none.getImg() + none.getWebUrl());
	}

	@Test
	public void saxLookupLogsTypeTextAndImg() throws Exception {
		new PareSax(RuntimeEnvironment.getApplication(), "h0").parserXml();
		// Collects, in order, the messages logged under the tag "lc" while parsing.
		List<String> logs = ShadowLog.getLogsForTag("lc").stream().map(l -> l.msg).collect(Collectors.toList());
		assertEquals(List.of("typelist", "text学校简介,院系设置,校园地图", "imgwoaihada,xueshengfuwu,xiaoyoulianxi"), logs);
		// Indented XML: the whitespace after a closing tag keeps that element's value.
		ShadowLog.clear();
		// A namespace-aware parser drives SaxXml on inline XML with no asset access; only type and
		// text are expected, since this XML has no img element.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new ByteArrayInputStream(
				"<hudder>\n  <h1type>list</h1type>\n  <h1text>a,b</h1text>\n</hudder>".getBytes()), new SaxXml("h1"));
		logs = ShadowLog.getLogsForTag("lc").stream().map(l -> l.msg).collect(Collectors.toList());
		assertEquals(List.of("typelist", "texta,b"), logs);
	}
}
