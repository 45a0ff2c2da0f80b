/*
 * Lets a user pick a wash package, start a machine over a socket, and see the charge taken from
 * the shown balance. initData reads the balance and machine code from the launching intent, asks
 * PersonalCenter_Model for packages, machine state and wallet balance, and configures the socket;
 * replies reach mPersonalCenter_Listener and fill the grid, equipmentStatus and balance. A tap on
 * the start panel runs a chain of guards and, if all pass, connects; onConnected then sends the
 * frame built by generateMachineCharacter. onResponse hex-decodes each reply: a one-byte status
 * updates the UI and machine_code, and a reply of eight or more bytes is read as the amount
 * charged and ends the wash.
 */
package com.eb.car_more_project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.citypicker.utils.ToastUtils;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.MachineComboListAdapter;
import com.eb.car_more_project.controler.bean.ChangeEquipmentState_Bean;
import com.eb.car_more_project.controler.bean.CombolCode_Bean;
import com.eb.car_more_project.controler.bean.EquipmentState_Bean;
import com.eb.car_more_project.controler.bean.MyWallet_Bean;
import com.eb.car_more_project.controler.bean.Updata_balance;
import com.eb.car_more_project.customView.CustomDialog;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.Validation;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.SocketResponsePacket;

import java.text.DecimalFormat;
import java.util.List;

public class OpenMachineActivity extends BaseActivity implements MachineComboListAdapter.OnClickItemListener {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_money_hint)
    TextView textMoneyHint;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.linear_opend_machine)
    LinearLayout linearOpendMachine;

    @Bind(R.id.tubiao_LinearLayout)
    LinearLayout tubiaoLinearLayout;
    @Bind(R.id.tv_machine)
    TextView tvMachine;

    @Bind(R.id.tv_machine_error_hint)
    TextView tvMachineErrorHint;
    private PersonalCenter_Model personalCenter_model;
    private MachineComboListAdapter machineComboListAdapter;
    /**
     * Balance as text, taken first from the intent, then replaced by the wallet reply, then
     * reduced locally after a finished wash; empty or null is treated as zero wherever it is
     * parsed.
     */
    private String balance;
    private CustomDialog returnDialog;
    /**
     * Machine status from the state request, kept only from replies with CODE 200; onClick
     * refetches it while empty and refuses "2", "3" and "4".
     */
    private String equipmentStatus;
    /**
     * isOpenmachine runs from a "01" start reply until the finish reply and makes leaving ask for
     * confirmation; isFinishCarWash, once set, turns the start panel into a close button.
     */
    private boolean isOpenmachine, isFinishCarWash;
    private SocketClient socketClient;
    /**
     * Hex text of the latest socket reply; onClick blocks a new start while it holds a status
     * code, and the finish reply clears it.
     */
    private String machine_code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_machine);
    }

    /**
     * Machine code used in the requests and inside the start frame; initData overwrites this
     * starting value with the intent's "code" extra.
     */
    private String code = "10000620";
    private Intent intent;

    @Override
    protected void initData() {
        textTile.setText("开启机器");
        intent = getIntent();
        balance = intent.getStringExtra("balance");
        code = intent.getStringExtra("code");
        // Shows the passed balance at once, so the field is filled while the wallet request is
        // still pending.
        textMoney.setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
        initReturnDialog();
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        // The listener is set before the three requests below so that their results reach this
        // screen.
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        personalCenter_model.getCombolCode(code);
        personalCenter_model.get_equipment_state_api(code);
        personalCenter_model.getMyWallet(PreferenceUtils.getValue("token", ""));
        // The adapter is attached to the RecyclerView only when the package list arrives; taps on
        // items land in onClickItem.
        machineComboListAdapter = new MachineComboListAdapter(this);
        machineComboListAdapter.setOnClickItemListener(this);
        PreferenceUtils.getValue("user_id", "");
        socketClient = new SocketClient("203.0.113.10", 5566);
        socketClient.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                // The frame is built at connect time from the current selection, so the package
                // chosen before the tap is the one sent; an empty frame, returned after a toast
                // when a check fails, sends nothing.
                if (!TextUtils.isEmpty(generateMachineCharacter())) {
                    socketClient.send(toBytes(generateMachineCharacter()));
                    Log.e("generateMachineCharacter", generateMachineCharacter());
                }
            }

            @Override
            public void onDisconnected(SocketClient client) {
                // Dismissing here means a timed-out or dropped connection does not leave the
                // loading dialog shown by onClick on screen.
                Log.i("Server", "timeout");
                String timeoutData = client.getCharsetName();
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                Log.i("Server", "timeoutData:" + timeoutData);
            }

            @Override
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                String message = responsePacket.getMessage();
                Log.i("Server", message);
                byte[] data = responsePacket.getData();
                // Each reply byte becomes two upper-case hex characters, so a status byte 0x0B
                // reads "0B".
                String bytesToHexFun1 = bytesToHexFun1(data);
                Log.i("Serverss", bytesToHexFun1);
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                machine_code = bytesToHexFun1;
                // On "01" the machine counts as running, and the server is told its state is now
                // needChangeStatus, the value onClick treats as in use.
                if ("01".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动成功");
                    isOpenmachine = true;
                    loadingDialog.show();
                    personalCenter_model.get_change_equipment_state(code, needChangeStatus);
                } else if ("02".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动失败");
                    linearOpendMachine.setBackgroundResource(R.drawable.open_machine_fail_bg);
                    tvMachineErrorHint.setText("CRC校验失败");
                } else if ("03".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动失败");
                    linearOpendMachine.setBackgroundResource(R.drawable.open_machine_fail_bg);
                    tvMachineErrorHint.setText("设备编号对比错误");
                } else if ("04".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动失败");
                    linearOpendMachine.setBackgroundResource(R.drawable.open_machine_fail_bg);
                    tvMachineErrorHint.setText("订单信息已处理");
                } else if ("05".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动失败");
                    linearOpendMachine.setBackgroundResource(R.drawable.open_machine_fail_bg);
                    tvMachineErrorHint.setText("设备内部在维护");
                } else if ("0B".equals(bytesToHexFun1)) {
                    tvMachine.setText("启动失败");
                    linearOpendMachine.setBackgroundResource(R.drawable.open_machine_fail_bg);
                    tvMachineErrorHint.setText("设备在忙");
                }

                // The last four bytes hold the amount, one decimal digit per byte as hundreds,
                // tens, ones and tenths: tail "00010205" gives 0, 1, 2, 5, joined as "012.5" =
                // 12.5, and a balance of "20.00" becomes 7.5 after DecimalFormat rounds to two
                // places.
                if (bytesToHexFun1.length() >= 16) {
                    String substring_ = bytesToHexFun1.substring(bytesToHexFun1.length() - 8, bytesToHexFun1.length());
                    double money = Double.parseDouble("" + Integer.parseInt(substring_.substring(0, 2)) + Integer.parseInt(substring_.substring(2, 4))
                            + Integer.parseInt(substring_.substring(4, 6)) + "." + Integer.parseInt(substring_.substring(6, 8)));
                    DecimalFormat df = new DecimalFormat("#.##");
                    double surplus_balance = Double.parseDouble(df.format(Double.parseDouble(TextUtils.isEmpty(balance) ? "0.00" : balance) - money));
                    balance = "" + surplus_balance;
                    textMoney.setText(balance);
                    // Clearing machine_code lets a later tap pass the status guards and reach the
                    // isFinishCarWash check, which closes the screen.
                    isOpenmachine = false;
                    machine_code = "";
                    isFinishCarWash = true;
                    tvMachine.setText("洗车完成");
                }
            }
        });
        // These options are set before any connect call, which happens only from onClick.
        socketClient.setConnectionTimeout(60 * 1000);
        socketClient.setHeartBeatInterval(-1);
        socketClient.setRemoteNoReplyAliveTimeout(60 * 1000);
        socketClient.setCharsetName("UTF-8");
        socketClient.setSupportReadLine(false);
    }

    @OnClick({R.id.img_return, R.id.linear_opend_machine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                // While a started wash runs, leaving goes through the confirmation dialog;
                // otherwise the screen closes directly.
                if (isOpenmachine) {
                    returnDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.linear_opend_machine:
                // Guards run in order and stop at the first that fails: known, usable status; a
                // chosen package; enough balance; no pending machine code; wash not finished. With
                // no status yet, the tap only re-requests it.
                if (TextUtils.isEmpty(equipmentStatus)) {
                    loadingDialog.show();
                    personalCenter_model.get_equipment_state_api(code);
                    return;
                }
                if ("2".equals(equipmentStatus)) {
                    ToastUtils.showToast(this, "机器正在使用中");
                    return;
                }
                if ("3".equals(equipmentStatus)) {
                    ToastUtils.showToast(this, "撤销换机器");
                    return;
                }
                if ("4".equals(equipmentStatus)) {
                    ToastUtils.showToast(this, "机器故障");
                    return;
                }
                if (TextUtils.isEmpty(select_money)) {
                    ToastUtils.showToast(this, "请选择机器套餐");
                    return;
                }
                // Both sides are compared as doubles, so a balance of "15" passes a price of
                // "12.5" and "10" does not.
                if (Double.parseDouble(TextUtils.isEmpty(balance) ? "0" : balance) < Double.parseDouble(select_money)) {
                    ToastUtils.showToast(this, "余额不足，请充值");
                    return;
                }
                if ("01".equals(machine_code)) {
                    ToastUtils.showToast(this, "机器已启动");
                    return;
                }
                if ("02".equals(machine_code)) {
                    ToastUtils.showToast(this, "CRC校验失败");
                    return;
                }
                if ("03".equals(machine_code)) {
                    ToastUtils.showToast(this, "设备编号对比错误");
                    return;
                }
                if ("04".equals(machine_code)) {
                    ToastUtils.showToast(this, "订单信息已处理");
                    return;
                }
                if ("05".equals(machine_code)) {
                    ToastUtils.showToast(this, "设备内部在维护");
                    return;
                }
                if ("0B".equals(machine_code)) {
                    ToastUtils.showToast(this, "设备在忙");
                    return;
                }
                // After the finish reply the panel serves as a way out of the screen.
                if (isFinishCarWash) {
                    finish();
                    return;
                }
                // Only the connection is opened here, and the frame goes out from onConnected;
                // when already connected, the tap sends nothing.
                if (!socketClient.isConnected()) {
                    loadingDialog.show();
                    socketClient.connect();
                }
                break;
        }
    }


    String select_money = "";
    String select_minute = "";
    String select_id = "";

    @Override
    public void onClickItem(int position, String money, String minute, String id) {
        select_id = id; // 套餐ID
        select_minute = minute;
        select_money = money;
    }

    /**
     * State sent to the server after a "01" start reply.
     */
    private String needChangeStatus = "2";

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnmMyWallet_BeanResult(MyWallet_Bean mMyWallet_bean) {
            // The wallet reply replaces the balance that came with the intent.
            balance = mMyWallet_bean.getDATA().getBalance();
            textMoney.setText(balance);
        }

        @Override
        public void returnErrorResult(final String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
        }

        @Override
        public void returnmCombolCode_BeanResult(CombolCode_Bean mCombolCode_bean) {
            super.returnmCombolCode_BeanResult(mCombolCode_bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            List<CombolCode_Bean.DATABean> data = mCombolCode_bean.getDATA();
            Log.e("10-17", "---------------data=" + data.size());
            machineComboListAdapter.setDataList(data);
            // Two columns for four or more packages, otherwise one column per package with at
            // least one: three packages give three columns and none gives one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), data.size() >= 4 ? 2 : Math.max(data.size(), 1));
            recyclerview.setLayoutManager(gridLayoutManager);
            recyclerview.setAdapter(machineComboListAdapter);
        }

        @Override
        public void returnmUpdata_balance_BeanResult(Updata_balance updata_balance) {
            super.returnmUpdata_balance_BeanResult(updata_balance);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtils.showToast(OpenMachineActivity.this, updata_balance.getMESSAGE());
        }

        @Override
        public void returnmEquipmentState_BeanResult(EquipmentState_Bean equipmentState_Bean) {
            super.returnmEquipmentState_BeanResult(equipmentState_Bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            // A reply with any other CODE leaves equipmentStatus as it was, so onClick keeps
            // refetching while it is empty.
            if (equipmentState_Bean.getCODE() == 200) {
                equipmentStatus = equipmentState_Bean.getDATA().getStatus();
            }

        }

        @Override
        public void returnChangeEquipmentState_BeanResult(ChangeEquipmentState_Bean changeEquipmentState_Bean) {
            super.returnChangeEquipmentState_BeanResult(changeEquipmentState_Bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            if (changeEquipmentState_Bean.getCODE() == 200) {

            }
        }
    };


    private void initReturnDialog() {
        // Confirming dismisses the dialog and closes the screen; the dialog is shown only while
        // isOpenmachine is true.
        returnDialog = new CustomDialog.Builder(this).style(R.style.Dialog).widthdp(250).height(WindowManager.LayoutParams.WRAP_CONTENT)
                .view(R.layout.dialog_new_main_no_open).setText(R.id.text_content, "正在启动机器洗车,确认退出？")
                .addViewOnclick(R.id.affirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnDialog.dismiss();
                        finish();
                    }
                }).build();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key is routed through the same logic as the return image, so a running wash
        // also asks before leaving.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            onClick(imgReturn);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 用于建立十六进制字符的输出的小写字符数组
    private final static char[] HEX_CHAR = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节转十六进制
     *
     * @param byteArray 需要转换的byte数组
     * @return  转换后的Hex字符串
     */
    public static String bytesToHexFun1(byte[] byteArray) {
        // 一个byte为8位，可用两个十六进制位标识
        char[] buf = new char[byteArray.length * 2];
        // buf holds two characters per byte, so an empty array yields an empty string.
        int a = 0;
        int index = 0;
        for (byte b : byteArray) { // 使用除与取余进行转换
            // Java bytes are signed, and adding 256 maps -128..-1 onto 128..255: -1 becomes 255.
            if (b < 0) {
                a = 256 + b;
            } else {
                a = b;
            }
            // a / 16 picks the high digit and a % 16 the low one: 255 gives "ff" and 11 gives
            // "0b".
            buf[index++] = HEX_CHAR[a / 16];
            buf[index++] = HEX_CHAR[a % 16];
        }
        // Upper-casing yields "0B" rather than "0b", the form onResponse compares against.
        return new String(buf).toUpperCase();
    }

    /**
     * Reads two hex characters per byte, so "0A1B" gives {0x0A, 0x1B}; null or blank input gives
     * an empty array, and an odd last character is dropped by the integer division.
     */
    public static byte[] toBytes(String str) {
        if (str == null || str.trim().equals("")) {
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            String subStr = str.substring(i * 2, i * 2 + 2);
            // The cast keeps the low eight bits, so "FF" parses to 255 and is stored as -1.
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }

    /**
     * Builds the start frame as hex text: fixed head, user id padded to eight digits, machine
     * code, eight-digit amount, four-digit package id, fixed tail. It returns empty after a toast
     * when the user id, code or package is missing or the code is not numeric, and also when
     * select_money is empty.
     */
    private String generateMachineCharacter() {
        String head = "AABBA20C";
        String user_id = PreferenceUtils.getValue("user_id", "");
        String money_str = "";
        String bottom = "BBAA";
        String select_id_str = "";
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showToast(this, "请登录...");
            return "";
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "获取机器编码失败");
            return "";
        }
        if (!Validation.isNumeric(code)) {
            ToastUtils.showToast(this, "该机器不支持启动");
            return "";
        }

        if (TextUtils.isEmpty(select_id)) {
            ToastUtils.showToast(this, "请选择机器套餐");
            return "";
        }
        String user_id_str = "";
        // Pads on the left to eight characters: user id "123" becomes "00000123"; an id of eight
        // or more characters is used as is.
        for (int i = 0; i < (8 - user_id.length()); i++) {
            user_id_str += "0";
        }
        user_id_str = user_id_str + user_id;
        Log.e("user_id", user_id_str);
        if (!TextUtils.isEmpty(select_money)) {
            // Each price digit gets its own byte, written "0d", in the order hundreds, tens, ones,
            // tenths: "7" gives "00000700", "12" gives "00010200", "12.5" gives "00010205". Other
            // shapes leave money_str empty.
            String[] split = select_money.split("\\.");
            if (split.length == 1) {
                String s = split[0];
                if (3 == s.length()) {
                    money_str = "0" + s.substring(0, 1) + "0" + s.substring(1, 2) + "0" + s.substring(2, 3) + "00";
                }
                if (2 == s.length()) {
                    money_str = "000" + s.substring(0, 1) + "0" + s.substring(1, 2) + "00";
                } else if (1 == s.length()) {
                    money_str = "00000" + s.substring(0, 1) + "00";
                }
            } else if (split.length == 2) {
                String s = split[0];
                String j = split[1];
                if (3 == s.length() && j.length() <= 1) {
                    money_str = "0" + s.substring(0, 1) + "0" + s.substring(1, 2) + "0" + s.substring(2, 3) + "0" + j.substring(0, 1);
                } else if (2 == s.length() && j.length() <= 1) {
                    money_str = "000" + s.substring(0, 1) + "0" + s.substring(1, 2) + "0" + j.substring(0, 1);
                } else if (1 == s.length() && j.length() <= 1) {
                    money_str = "00000" + s.substring(0, 1) + "0" + j.substring(0, 1);
                }
            }

            // Pads the package id to four characters: "7" gives "0007" and "42" gives "0042";
            // longer ids leave it empty.
            if (select_id.length() == 1) {
                select_id_str = "000" + select_id;
            } else if (select_id.length() == 2) {
                select_id_str = "00" + select_id.substring(0, 1) + select_id.substring(1, 2);
            } else if (select_id.length() == 3) {
                select_id_str = "0" + select_id.substring(0, 1) + select_id.substring(1, 2) + select_id.substring(2, 3);
            } else if (select_id.length() == 4) {
                select_id_str = select_id.substring(0, 1) + select_id.substring(1, 2) + select_id.substring(2, 3) + select_id.substring(3, 4);
            }
            // For user "123", code "10000620", price "12" and package "7", the result is
            // "AABBA20C" + "00000123" + "10000620" + "00010200" + "0007" + "BBAA", which toBytes
            // then packs two characters per byte.
            return head + user_id_str + code + money_str + select_id_str + bottom;
        }
        return "";
    }

}
