/*
 * Shows a titled list for the node keyed by the "no" extra and goes one level deeper when a row is
 * tapped. init splits the bean's comma-separated text into labels and, when img is non-empty, into
 * drawable names matched to labels by position. Tapping row n builds the child key by appending n
 * to no, reads that child's bean, and opens ListActivity, WebViewActivity or CheckBoxActivity
 * according to its type, passing the child key on. Any other type does nothing.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.university.hudder.R;
import com.university.hudder.bean.HudderBean;
import com.university.hudder.utils.DomPareXml;

public class ListActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	ListView listview;
	Context ctx;
	String no="";
	TextView title;
	HudderBean bean;
	String [] arrimg;
	String [] arrtext;
	DomPareXml xml;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		init();
		
	}
	void init(){
		ctx=this;
		listview=findViewById(R.id.listView1);
		title=findViewById(R.id.list_activity_title);
		no =this.getIntent().getStringExtra("no");
		xml=new DomPareXml(ctx, no);
		bean=xml.readXML();
		title.setText(bean.getTitle());
		String text = bean.getText();
		String img = bean.getImg();
		arrtext=text.split(",");
		// When img is empty, arrimg stays null and the adapter sets no image.
		if(!img.equals("")&&img!=null){
			arrimg=img.split(",");
		}
		listview.setAdapter(new MyAdapter());
		listview.setOnItemClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
	}
	class MyAdapter extends BaseAdapter{
		ViewHolder holder;
		@Override
		public int getCount() {
			return arrtext.length;
		}

		@Override
		public Object getItem(int position) {
			return arrtext[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row carries its ViewHolder in the tag, so findViewById runs once per
			// inflated row.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=LayoutInflater.from(ctx).inflate(R.layout.list_listview_item, null);
				holder.nameText=convertView.findViewById(R.id.item_text);
				holder.img=convertView.findViewById(R.id.item_img);
				convertView.setTag(holder);
			}
			else{
				holder=(ViewHolder) convertView.getTag();
			}
			
			if(arrimg!=null&&arrimg.length>0){
				// Resolves a drawable by name: the name "a" becomes the resource
				// package:drawable/a. The same position indexes both arrays.
				int i=ctx.getResources().getIdentifier(ctx.getPackageName()+":drawable/"+arrimg[position], null, null);
				holder.img.setImageResource(i);
			}
			holder.nameText.setText(arrtext[position]);
			return convertView;
		}
		public class ViewHolder{
			TextView nameText;
			ImageView img;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Child keys are plain string concatenation: no "h0" and position 3 give "h03". Positions
		// from 10 up add two digits.
		bean=new DomPareXml(ctx, no+position).readXML();
		String t= bean.getType();
		if(t.equals("list")){
			Intent i=new Intent(ctx,ListActivity.class);
			i.putExtra("no",(no+position));
			startActivity(i);
		}else if (t.equals("webview")) {
			Intent i=new Intent(ctx,WebViewActivity.class);
			i.putExtra("no",(no+position));
			startActivity(i);
		}else if (t.equals("checkbox")) {
			Intent i=new Intent(ctx,CheckBoxActivity.class);
			i.putExtra("no",(no+position));
			startActivity(i);
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		default:
			break;
		}
	}
	
}
