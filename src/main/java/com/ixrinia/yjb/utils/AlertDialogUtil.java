/*
 * Builds and shows dialogs for one Activity. These are a static hint or loading box, a text dialog
 * with optional title and cancel button, an input dialog with a get-code action, and single, list
 * and multi-choice pickers. Button clicks go to listener fields set through the setters. Each
 * listener is read at click time, so it may be set before or after the dialog is shown, and a
 * missing listener leaves only the dialog's own behaviour. The picker dialogs are kept in fields
 * so their callbacks can dismiss them, and each show call replaces the previous one.
 */
package com.ixrinia.yjb.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogUtil {

    /**
     * Each field holds the last dialog built by the matching show method, used by that dialog's
     * buttons to dismiss it.
     */
    private AlertDialog listAlertDialog;
    private AlertDialog mutilAlertDialog;
    private AlertDialog singleAlertDialog;
    /**
     * Activity used to inflate and build every instance dialog except showEditMsgDialog, which
     * takes its own.
     */
    public Activity context;

    public AlertDialogUtil(Activity context){
        this.context = context;
    }

    /***************************************************  单一提示框   **************************************************************
     * *
     * 显示信息提示框：
     *
     * @param context 上下文对象
     * @param info    提示信息内容
     * 消息样式：
     * 0 ：不显示图片
     * 1 ：加载框样式，需要手动消失
     * 其他 ：对应自带样式，需要手动消失
     */
    public static AlertDialog hintDialog(final Activity context, String info, int msgType) {

        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_view, null);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);

        tvMsg.setText(info);

        // With msgType 0 the icon is hidden, and with 1 the spinner is shown while the icon keeps
        // its layout state. Any other value is used as a drawable resource id for the icon, as in
        // R.mipmap.shibai.
        switch (msgType) {
            case 0:
                ivImg.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(msgType);
                break;
        }

        // Sets the layout's background drawable to an alpha of 100 out of 255.
        view.getBackground().setAlpha(100);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Back press and outside touch cannot close it, so the caller must keep the returned
        // dialog and dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    /******************************************************* 直接设置提示类型和内容  ******************************************************/
    private DialogEditListener dialogEditListener;
    private DialogPositiveButtonListener dialogPositiveButtonListener;
    private ListAlertDialogListener listAlertDialogListener;
    private MutilAlertDialogListener mutilAlertDialogListener;

    public void setDialogEditListener(DialogEditListener dialogEditListener) {
        this.dialogEditListener = dialogEditListener;
    }

    public void setDialogPositiveButtonListener(DialogPositiveButtonListener dialogPositiveButtonListener){
        this.dialogPositiveButtonListener = dialogPositiveButtonListener;
    }

    public void setListAlertDialogListener(ListAlertDialogListener listAlertDialogListener) {
        this.listAlertDialogListener = listAlertDialogListener;
    }

    public void setMutilAlertDialogListener(MutilAlertDialogListener mutilAlertDialogListener) {
        this.mutilAlertDialogListener = mutilAlertDialogListener;
    }

    /*
     * 显示对话框：
     * title ： 对话框标题，不需则传 null
     * text ：   对话框内内容
     * okBtnMsg:按钮的文字
     * exitBtn : 是否存在取消按钮
     */
    @SuppressLint("InflateParams")
    public void showDialog(String title, String text, String okBtnMsg, boolean exitBtn) {

        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_text, (ViewGroup) context.findViewById(R.id.dialog_text));

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_dialog_text);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancle);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);

        // Without a title the title row is hidden and the text gets 24dp of padding above and
        // below instead.
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            int padding = PixelUtil.dp2px(context, 24);
            tvInfo.setPadding(0, padding, 0, padding);
        }

        // A null button text keeps the layout's label; with exitBtn false the cancel button is
        // removed, leaving OK as the only way out.
        if (okBtnMsg != null) btnOk.setText(okBtnMsg);
        if (!exitBtn) btnCancel.setVisibility(View.GONE);

        tvInfo.setText(text);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
            // A fully transparent window background, so only the inflated layout's own background
            // shows.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            dialogWindow.setBackgroundDrawable(colorDrawable);
        }
        dialog.setCancelable(false);
        dialog.show();

        // OK does not dismiss by itself: the listener receives the dialog and must close it, and
        // with no listener set the dialog stays open.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPositiveButtonListener != null) {
                    dialogPositiveButtonListener.onOkClick(dialog);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /*
     * 显示输入信息框：
     * textHint
     *   提示信息内容
     */
    public void showEditMsgDialog(Activity context, String title, String textHint){

        // Uses the context argument rather than the field for inflating and building this dialog.
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_msg_edit, (ViewGroup) context.findViewById(R.id.dialog1));

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        final TextView tvText = (TextView) view.findViewById(R.id.tv_dialog_text);
        final MaterialEditText etText = (MaterialEditText)view.findViewById(R.id.et_dialog_text);
        TextView tvGetMsg = (TextView) view.findViewById(R.id.tv_dialog_get);
        Button  btnCancel = (Button)view.findViewById(R.id.btn_cancle);
        Button  btnOk = (Button)view.findViewById(R.id.btn_ok);

        tvTitle.setText(title);
        tvText.setText(textHint);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow != null){
            ColorDrawable colorDrawable = new ColorDrawable(0);
            dialogWindow.setBackgroundDrawable(colorDrawable);
        }
        dialog.setCancelable(false);
        dialog.show();

        // Both OK and the get-code text pass the dialog and the input field to dialogEditListener,
        // which decides whether to read the input or close.
        btnOk.setOnClickListener(v->{
            if(dialogEditListener != null){
                dialogEditListener.onOkClick(dialog, etText);
            }
        });

        tvGetMsg.setOnClickListener(v -> {
            if(dialogEditListener!=null){
                dialogEditListener.onGetCodeClick(dialog, etText);
            }
        });

        // cancel() also fires any cancel listener on the dialog before dismissing it.
        btnCancel.setOnClickListener(v -> dialog.cancel());

    }

    /************************************ 单项选择提示框（单选）*************************/
    public void showSingleAlertDialog(String title, final String[] items) {

        // Item 0 starts checked, and tapping an item only toasts its text. The choice is not
        // passed to any listener, and both buttons just dismiss.
        AlertDialog.Builder singleChoiceAlertDialog = new AlertDialog.Builder(context);

        singleChoiceAlertDialog.setTitle(title);
        singleChoiceAlertDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, items[which], Toast.LENGTH_SHORT).show();
            }
        });
        singleChoiceAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                singleAlertDialog.dismiss();
            }
        });
        singleChoiceAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                singleAlertDialog.dismiss();
            }
        });
        singleAlertDialog = singleChoiceAlertDialog.create();
        singleAlertDialog.show();
    }

    /************************************ 列表提示框（单选）********************************************/
    public void showListAlertDialog(String title, String[] list) {

        AlertDialog.Builder listChoiceAlertDialog = new AlertDialog.Builder(context);

        listChoiceAlertDialog.setTitle(title);
        // A tap reports the zero-based item index to listAlertDialogListener, then closes the
        // dialog.
        listChoiceAlertDialog.setItems(list, (dialog, which) -> {
            if(listAlertDialogListener!=null){
                listAlertDialogListener.onItemSelected(which);
            }
            listAlertDialog.dismiss();
        });
        listAlertDialog = listChoiceAlertDialog.create();
        listAlertDialog.show();

        // After show, the window is widened to 90% of the display width; a 1080px-wide display
        // gives 972px.
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = listAlertDialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth()*0.9);
        listAlertDialog.getWindow().setAttributes(layoutParams);
    }

    /*************************************** 列表提示框（多选），选择完成点击确定后，队列返回传递数据 **********************/
    public void showMutilAlertDialog(String title, final String[] items) {

        // Created fresh on each call and shared by the callbacks below; it holds the checked item
        // texts in the order they were checked.
        final List<String> selectList = new ArrayList<>();
        AlertDialog.Builder mutilChoiceAlertDialog = new AlertDialog.Builder(context);
        mutilChoiceAlertDialog.setTitle(title);
        mutilChoiceAlertDialog.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if(isChecked) {
                    if (mutilAlertDialogListener != null) {
                    }
                    selectList.add(items[which]);
                } else {
                    if (mutilAlertDialogListener != null) {
                    }
                    // Removal is by text, so with duplicate item strings unchecking removes the
                    // first equal entry.
                    selectList.remove(items[which]);
                }

            }
        });
        // AlertDialog closes itself after this listener returns, so the listener gets the
        // selections while the dialog is still showing.
        mutilChoiceAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(mutilAlertDialogListener!=null){
                    mutilAlertDialogListener.onChoicesConfirmed(selectList, mutilAlertDialog);
                }
            }
        });
        mutilChoiceAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mutilAlertDialog = mutilChoiceAlertDialog.create();
        // Back press and outside touch cannot close it, so it closes only through its two buttons.
        mutilAlertDialog.setCancelable(false);
        mutilAlertDialog.show();
    }


    /**
     * Callbacks for the OK and get-code actions of showEditMsgDialog, both given the dialog and
     * its input field.
     */
    public interface DialogEditListener{
        void onOkClick(AlertDialog dialog, MaterialEditText editText);

        void onGetCodeClick(AlertDialog dialog, MaterialEditText editText);
    }

    /**
     * Receives the dialog from the OK button of showDialog; the implementer is responsible for
     * dismissing it.
     */
    public interface DialogPositiveButtonListener{
        void onOkClick(AlertDialog dialog);
    }

    /**
     * Gets the zero-based index tapped in showListAlertDialog.
     */
    public interface ListAlertDialogListener{
        void onItemSelected(int position);
    }

    /**
     * Gets the checked texts and the dialog when OK is pressed in showMutilAlertDialog.
     */
    public interface MutilAlertDialogListener{
        void onChoicesConfirmed(List<String> stringList, AlertDialog dialog);
    }

}
