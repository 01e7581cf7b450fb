/*
 * Fills a grid from two parallel arrays in Constant and turns a tap into a ListActivity start.
 * onCreate sets the layout and then calls init. init stores ctx before it attaches the adapter and
 * the listener, because both the adapter's inflater and the click intent read ctx.
 */
package com.university.hudder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.university.hudder.R;
import com.university.hudder.constant.Constant;

/**
 * The home grid. Cell i shows Constant's image and label at i and opens the list node "h"+i.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	Context ctx;
	GridView gridview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		init();
	}
	void init(){
		ctx=this;
		gridview=findViewById(R.id.gridView1);
		gridview.setAdapter(new MyAdapter());
		gridview.setOnItemClickListener(this);
	}
	/**
	 * The cell count comes from MAIN_GRIDE_TEXT alone, while getView also indexes MAIN_GRID_IMG at
	 * the same position, so the image array must be at least as long.
	 */
	class MyAdapter extends BaseAdapter{
		/**
		 * This field is shared across calls and only holds the views of the cell being bound in
		 * the current getView.
		 */
		ViewHolder holder;
		@Override
		public int getCount() {
			return Constant.MAIN_GRIDE_TEXT.length;
		}

		@Override
		public Object getItem(int position) {
			return Constant.MAIN_GRIDE_TEXT[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Child views are inflated and looked up only when no recycled view is offered;
			// keeping the holder as the view's tag lets later calls skip findViewById.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=LayoutInflater.from(ctx).inflate(R.layout.main_gridview_item, null);
				holder.nameText=convertView.findViewById(R.id.item_text);
				holder.img=convertView.findViewById(R.id.item_img);
				convertView.setTag(holder);
			}
			else{
				holder=(ViewHolder) convertView.getTag();
			}
			holder.img.setImageResource(Constant.MAIN_GRID_IMG[position]);
			holder.nameText.setText(Constant.MAIN_GRIDE_TEXT[position]);
			return convertView;
		}
		public class ViewHolder{
			TextView nameText;
			ImageView img;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i=new Intent(ctx,ListActivity.class);
		i.putExtra("no","h"+position);
		startActivity(i);
	}
}
