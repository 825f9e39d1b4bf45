/*
 * Collects a commission request for the user described by the FansPage "userAllInfoEntity" extra.
 * It shows that user's name, identity info, product range and portrait, lists work types in one
 * grid, and lists the content types of a chosen type in a second grid. Tapping a type sends
 * ServerApi.requestProductType with its id, and the first type is requested automatically; the
 * replies go to ProductRequireHandler. Submit checks the description, the contact and the content
 * selection, then sends a DrawInfo through requestDrawSubmit.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import listener.ItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.DrawInfo;
import app.model.FansPage;
import app.model.ProductType;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.adapter.TypeAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品委托产品
 * 
 */
public class ProductRequireActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView iv_expert_portrait;
    private Button btn_submit;
    private TextView tv_user;
    private TextView tv_identityInfo;
    private TextView tv_productType;
    /**
     * Read from the required intent extra; onCreate uses it directly, so this activity needs the
     * extra to be present.
     */
    private FansPage userAllInfoEntity;
    List<ProductType> typeList;
    private EditText edit_require;
    private EditText edit_contact;
    List<ProductType> contentTypeList = new ArrayList<ProductType>();
    Map<Integer, List<ProductType>> contentTypeMap = new HashMap<Integer, List<ProductType>>();
    private UserOtherInfoEntity userOtherInfoEntity;
    private GridView type_gridView;
    private TypeAdapter typeAdapter;
    private GridView content_gridView;
    TypeAdapter contentTypeAdapter;

    Handler handler = new ProductRequireHandler(this);
    /**
     * Index into contentTypeList of the last tapped content type; it defaults to 0, so the first
     * content type is used if the user never taps one.
     */
    int contentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_require);
        initTitleBar(0, R.drawable.back_btn, 0, 0, 0);
        userAllInfoEntity = (FansPage) getIntent().getSerializableExtra(
                "userAllInfoEntity");
        typeList = userAllInfoEntity.typeList;
        userOtherInfoEntity = userAllInfoEntity.userDetail;
        findview();
        initData();
    }

    private void findview() {
        iv_expert_portrait = (ImageView) findViewById(R.id.iv_expert_portrait);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_identityInfo = (TextView) findViewById(R.id.tv_identityInfo);
        tv_productType = (TextView) findViewById(R.id.tv_productType);
        edit_require = (EditText) findViewById(R.id.edit_require);
        edit_contact = (EditText) findViewById(R.id.edit_contact);
        type_gridView = (GridView) findViewById(R.id.type_gridView);
        content_gridView = (GridView) findViewById(R.id.content_gridView);
        btn_submit.setOnClickListener(this);
    }

    private void initData() {
        // Each label is set only when its value is non-empty; otherwise it keeps its layout text.
        if (!StringUtils.isEmpty(userOtherInfoEntity.nickName)) {
            tv_user.setText(userOtherInfoEntity.nickName);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.identityInfo)) {
            tv_identityInfo.setText(userOtherInfoEntity.identityInfo);
        }
        if (!StringUtils.isEmpty(userOtherInfoEntity.productType)) {
            tv_productType
                    .setText("作品范围：" + userOtherInfoEntity.productType);
        }
        imageLoader.displayImage(userOtherInfoEntity.headImageUrl,
                iv_expert_portrait, getNormalOption());

        typeAdapter = new TypeAdapter(this, typeList);
        type_gridView.setAdapter(typeAdapter);

        contentTypeAdapter = new TypeAdapter(this, contentTypeList);
        content_gridView.setAdapter(contentTypeAdapter);

        // A type tap requests the content types for the tapped type's id. contentPosition is not
        // reset here, so the size check in onClick is what guards an index kept from an earlier
        // list.
        typeAdapter.setOnItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ServerApi.requestProductType(handler, String
                        .valueOf(typeList.get(position).id));
            }
        });
        contentTypeAdapter.setOnItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                contentPosition = position;
            }
        });
        // Loads the content types of the first work type when the list is non-empty.
        if (typeList != null && typeList.size() > 0) {
            ServerApi.requestProductType(handler,
                    String.valueOf(typeList.get(0).id));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String description = edit_require.getText().toString();
                String contact = edit_contact.getText().toString();
                if (StringUtils.isEmpty(description)) {
                    ToastUtils.showShort("请填写需求，以便创作哦");
                    return;
                }
                if (StringUtils.isEmpty(contact)) {
                    ToastUtils.showShort("请填写联系方式，方便联系您");
                    return;
                }
                // Blocks submission when the index is out of range. For example, an empty list
                // (size 0) with the default index 0 shows the prompt, and so does index 4 with 3
                // items.
                if (contentPosition >= contentTypeList.size()) {
                    ToastUtils.showShort("请选择内容类型");
                    return;
                }
                // Every DrawInfo field is a string: the content type id, the description, the
                // contact, and the expert's userId as drawId.
                DrawInfo drawInfo = new DrawInfo();
                drawInfo.type = String.valueOf(contentTypeList
                        .get(contentPosition).id);
                drawInfo.description = String.valueOf(description);
                drawInfo.contact = String.valueOf(contact);
                drawInfo.drawId = String.valueOf(userOtherInfoEntity.userId);
                ServerApi.requestDrawSubmit(handler, drawInfo);
                break;
        }
    }

}
