/*
 * Shows a titled checklist whose labels come from the comma-separated text of the bean DomPareXml
 * reads for the "no" intent extra, and keeps each box's state between visits. init builds the
 * label array, adds a footer when a string resource named after no is non-empty, and loads saved
 * states from a SharedPreferences file named after no. The adapter seeds each checkbox from
 * isCheckedArr and writes toggles back into it. onDestroy joins the array into a comma list and
 * commits it under "savevalues".
 */
package com.university.hudder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.university.hudder.R;
import com.university.hudder.bean.HudderBean;
import com.university.hudder.utils.DomPareXml;

public class CheckBoxActivity extends Activity  implements View.OnClickListener {
	Context ctx;
	TextView title;
	TextView text;
	ListView listview;
	String no="";
	DomPareXml xml;
	HudderBean bean;
	String [] arrtext=null;
    String[] isCheckedArr;
	SharedPreferences sp;
	StringBuffer ischecked;
	int footerTextId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkbox_activity);
		ctx=this;
		init();
	}
	void init(){
		title=findViewById(R.id.list_activity_title);
		listview =findViewById(R.id.listView1);
		findViewById(R.id.btn_back).setOnClickListener(this);
		no =this.getIntent().getStringExtra("no");
		xml=new DomPareXml(ctx, no);
		bean=xml.readXML();
		title.setText(bean.getTitle());
		arrtext=bean.getText().split(",");
	    // Looks up a string resource whose name equals no; its text becomes the footer.
	    footerTextId=ctx.getResources().getIdentifier(no, "string", ctx.getPackageName());
		if(!(this.getResources().getString(footerTextId).equals(""))&&this.getResources().getString(footerTextId)!=null){
			listview.addFooterView(addFooter());
		}
		listview.setAdapter(new myAdapter());
		sp=this.getSharedPreferences(no, MODE_PRIVATE);
		// checked states are stored as a comma-separated list of "true"/"false"
		ischecked=new StringBuffer(sp.getString("savevalues",""));
		// With nothing saved yet, one "false" per label is built, so three labels give
		// "false,false,false" and isCheckedArr lines up with arrtext by position.
		if(ischecked.toString().equals("")){
			for(int i=0;i<arrtext.length;i++){
				ischecked.append("false");
				if(i!=arrtext.length-1){
					ischecked.append(",");
				}
			}
		}
		isCheckedArr=ischecked.toString().split(",");
	}
	View addFooter(){
		View v=LayoutInflater.from(ctx).inflate(R.layout.footerview, null);
		TextView t=v.findViewById(R.id.textView1);
		t.setText(this.getResources().getString(footerTextId));		
		return v;
	}
	
	/**
	 * getItem returns null, so the position is the only handle on a row.
	 */
	class myAdapter extends BaseAdapter{
		ViewHolder holder;
		@Override
		public int getCount() {
			return arrtext.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call instead of reusing convertView, so each
			// CheckBox and its listener belong to this position alone.
			holder=new ViewHolder();
			convertView=LayoutInflater.from(ctx).inflate(R.layout.checkbox_listview_item, null);
			holder.nameText=convertView.findViewById(R.id.item_text);
			holder.cb=convertView.findViewById(R.id.checkBox1);
			// Any stored value other than "false" counts as checked and is rewritten as "true" in
			// the array.
			if(isCheckedArr[position].equals("false")){
				holder.cb.setChecked(false);
				isCheckedArr[position]="false";
			}else {
				holder.cb.setChecked(true);
				isCheckedArr[position]="true";
			}
			// The listener is attached after setChecked, so seeding the box does not fire it;
			// toggles only change isCheckedArr, which is written out in onDestroy.
			holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(!isChecked){
						isCheckedArr[position]="false";
					}
					else{
						isCheckedArr[position]="true";
					}
				}
			});
			holder.nameText.setText(arrtext[position]);
			return convertView;
		}
		public class ViewHolder{
			TextView nameText;
			CheckBox cb;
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
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Joins the states in position order, so [true, false] becomes "true,false"; commit writes
		// synchronously.
		SharedPreferences.Editor e=sp.edit();
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<isCheckedArr.length;i++){
			sb.append(isCheckedArr[i]);
			if(i!=isCheckedArr.length-1){
				sb.append(",");
			}
		}
		e.putString("savevalues", sb.toString());
		e.commit();
	}

}
