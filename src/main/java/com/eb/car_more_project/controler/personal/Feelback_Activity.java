/*
 * Collects a feedback report. The user picks a category from a drop-down popup, types text and
 * chooses pictures with a picker capped at MAX. The pictures are compressed on a worker thread and
 * shown in the picture grid. Submitting sends the token, text, category number and compressed
 * files through PersonalCenter_Model, and its listener closes the loading dialog and shows the
 * server message. State moves through fields: onActivityResult fills selectedList, the worker sets
 * files and compress_picturelist, the handler binds them to Prv, and onClick reads files and
 * type_id at submit time.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.UploadImage_Bean;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BitmapUtil;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.example.mylibrary.Pickture;
import com.example.mylibrary.interf.OperateListenerAdapter;
import com.example.mylibrary.widget.PickRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Feelback_Activity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.layout_weigui)
    LinearLayout layoutWeigui;
    @Bind(R.id.et_word)
    EditText etWord;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.fold_img)
    ImageView foldImg;
    @Bind(R.id.tv_weigui_type)
    TextView tvWeiguiType;


    /**
     * Category labels shown in the popup. The label at index i sends type_id i+1, matching the
     * numbers beside each add in initData.
     */
    private List<String> datas;
    private SelectAgeAdapter mSelectAdapter;
    private LayoutInflater inflater;
    private PopupWindow pop;
    private Pickture mPickture;
    private PersonalCenter_Model personalCenter_model;
    private ArrayList<String> compress_picturelist;

    @Bind(R.id._prv)
    PickRecyclerView Prv;
    /**
     * Picker grid layout: COLUMN thumbnails per row and at most MAX pictures per selection.
     */
    private final int COLUMN = 4;
    private final int MAX = 3;
    /**
     * Paths last returned by the picker. The list is passed back to the picker through selected()
     * each time the add button is pressed.
     */
    private ArrayList<String> selectedList = new ArrayList<>();

    /**
     * Category sent on submit. It starts at "1", the first label, until the user picks another.
     */
    String type_id = "1";
    /**
     * Either outcome of the request closes the loading dialog shown before it. On success, the
     * server's MESSAGE text is shown as a toast.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();

        }

        @Override
        public void returnmUploadImage_BeanResult(UploadImage_Bean mUploadImage_bean) {
            super.returnmUploadImage_BeanResult(mUploadImage_bean);
            loadingDialog.dismiss();

            ToastUtils.show(mUploadImage_bean.getMESSAGE());
        }
    };

    /**
     * Compressed files from the last picker result, written by the worker thread in
     * uploadPictures. It is null until then, and submit refuses to send while it is null or empty.
     */
    File[] files = null;//文件集合

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feelback);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        textTile.setText("意见反馈");
        textSubmit.setVisibility(View.VISIBLE);
        textSubmit.setText("提交");
        inflater = LayoutInflater.from(this);
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        foldImg.setImageResource(R.mipmap.nav_btn_gray_uparrow_default);
        datas = new ArrayList<>();
        datas.add("违规占用");//1
        datas.add("非法占用");//2
        datas.add("设备故障");//3
        datas.add("建议");//4
        datas.add("其他");//5


        // The picker is configured once, with camera capture enabled. showOn attaches it to the
        // Prv grid.
        mPickture = Pickture.with(this)
                .column(COLUMN)
                .max(MAX)
                .hasCamera(true)
                .selected(selectedList);
        mPickture.showOn(Prv);
        Prv.setOnOperateListener(new OperateListenerAdapter() {
            @Override
            public void onClickAdd() {
                // The latest selectedList is re-applied before the picker opens, because
                // onActivityResult replaces that list with a new object.
                mPickture.selected(selectedList).create();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result is treated as a picker result. Its path list replaces selectedList,
        // and the whole list is compressed again, not only the new paths.
        if (resultCode == RESULT_OK) {
            selectedList = data.getStringArrayListExtra("PARAM_PICKRESULT");
            if (!selectedList.isEmpty()) Log.e("path1原图", selectedList.get(0));
            uploadPictures(selectedList);
        }
    }

    private void uploadPictures(ArrayList<String> path) {
        // The dialog stays up until the handler receives message 5 after compression.
        loadingDialog.show();
        Thread thre = new Thread() {
            @Override
            public void run() {
                super.run();
                // A fresh list on each run, so paths from an earlier selection do not pile up.
                compress_picturelist = new ArrayList<>();
                BitmapUtil bitmapUtil = new BitmapUtil();
                files = bitmapUtil.BitmapToFile(bitmapUtil.getSmallBitmap(path));
                //作出判断
                if (files.length == 1) {
                    compress_picturelist.add(files[0].toString());
                } else if (files.length == 2) {
                    compress_picturelist.add(files[0].toString());
                    compress_picturelist.add(files[1].toString());
                } else if (files.length == 3) {
                    compress_picturelist.add(files[0].toString());
                    compress_picturelist.add(files[1].toString());
                    compress_picturelist.add(files[2].toString());
                }

                // Views may only be touched on the main thread, so the result is handed to
                // mHandler with what 5 instead of binding Prv here.
                Message msg = mHandler.obtainMessage();//在子线程中发送消息
                msg.what = 5;
                mHandler.sendMessage(msg);
            }
        };
        thre.start();

    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. what 5 ends the
     * compression step, and what 1 shows an upload-success toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Shows the compressed copies, not the originals, in the picture grid.
                    Prv.bind(compress_picturelist);
                    break;
                case 1:
                    Toast.makeText(Feelback_Activity.this, "上传成功", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @OnClick({R.id.img_return, R.id.layout_weigui, R.id.text_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.layout_weigui:
                foldImg.setImageResource(R.mipmap.nav_btn_gray_downarrow_default);
                // The list and popup are built on the first tap only and reused afterwards. The
                // popup is as wide as the selector row measured at that moment.
                if (pop == null) {
                    listView = new ListView(this);
                    listView.setDividerHeight(1);
                    listView.setDivider(new ColorDrawable(0x00ff0000));
                    listView.setBackgroundResource(R.drawable.ll_bg);
                    listView.setDivider(getResources().getDrawable(R.color.main_line_color));
                    listView.setDividerHeight(1);
                    listView.setCacheColorHint(0x00000000);
                    mSelectAdapter = new SelectAgeAdapter();
                    pop = new PopupWindow(listView, layoutWeigui.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                }
                listView.setAdapter(mSelectAdapter);

                pop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
                // Drops the popup 3 pixels below the selector row.
                pop.showAsDropDown(layoutWeigui, 0, 3);

                // With no labels, the popup is closed at once and the arrow is turned back up.
                if (datas == null || datas.size() == 0) {
                    pop.dismiss();
                    foldImg.setImageResource(R.mipmap.nav_btn_gray_uparrow_default);
                }
                // Tapping row n shows its label, sets type_id to n+1 and closes the popup. For
                // example, the third row, index 2, gives "3".
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvWeiguiType.setText(datas.get(position));
                        type_id = (position + 1) + "";
                        foldImg.setImageResource(R.mipmap.nav_btn_gray_uparrow_default);
                        dismissPopWindow();
                    }
                });
                // Restores the up arrow whenever the popup closes, including taps outside it,
                // because the popup was created focusable and given a background.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        foldImg.setImageResource(R.mipmap.nav_btn_gray_uparrow_default);
                    }
                });
                break;
            case R.id.text_submit:
                // Submission needs non-blank text and at least one compressed file. If either is
                // missing, a toast is shown and nothing is sent.
                String trim_content = etWord.getText().toString().trim();
                if (TextUtils.isEmpty(trim_content)) {
                    ToastUtils.show("发布内容不能为空");
                    return;
                }
                if (files != null) {
                    int length = files.length;
                    if (length == 0) {
                        Toast.makeText(Feelback_Activity.this, "请选择上传的图片", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            loadingDialog.show();
                            // The token is read from preferences. The dialog opened here is closed
                            // by the listener's result or error callback.
                            personalCenter_model.feelback_uploadImageAddContent(PreferenceUtils.getValue("token", ""), trim_content, type_id, files);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(Feelback_Activity.this, "请选择上传的图片", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    ListView listView = null;
    boolean weigui_isclick = true;

    /**
     * Does nothing when the popup was never created or is already closed.
     */
    public void dismissPopWindow() {
        if (pop != null) {
            if (pop.isShowing())
                pop.dismiss();
        }
    }


    /**
     * Supplies the category labels to the popup list, recycling row views through the ViewHolder
     * tag.
     */
    class SelectAgeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows for a null or empty list.
            return datas != null && datas.size() > 0 ? datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is nothing to recycle. Otherwise the row's
            // holder is read back from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.feelback_popupwindows_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name.setText(datas.get(position));

            return convertView;
        }

    }

    /**
     * Caches a row's label TextView so getView can skip findViewById when a row is reused.
     */
    class ViewHolder {
        TextView tv_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the activity's ViewBinder.
        ButterKnife.bind(this);
    }
}
