/*
 * Hosts the cart screen: loads the cart through CartPresenter, shows it with CartAdapter, and
 * turns checkbox, delete, checkout and spec-edit actions into presenter calls. Results come back
 * through the CartContract.View methods. onSuccess caches the list, updates totals and posts the
 * total item count on RxBus. The tv_edit toggle switches the bottom bar between the delete panel
 * and the checkout panel. Editing a cart row's spec is a chain: onClick stores ids,
 * getSpecsSuccess opens a popup, getspecgoodsSuccess records the item id, and confirming sends
 * changecartspec.
 */
package com.quavonex.chazhijia.ui.cartModule;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.CartList;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.UpdateCart;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.ConfirmOrderActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.popupwindow.GoodsBottomPopupView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CartFragment extends BaseFragment<CartPresenter> implements CartContract.View
{
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	@BindView(R.id.rl_header)
	LinearLayout rlHeader;
	@BindView(R.id.mRefreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.cb_all)
	CheckBox cbAll;
	@BindView(R.id.mRecycler)
	RecyclerView mRecycler;
	@BindView(R.id.ll_del)
	LinearLayout llDel;
	@BindView(R.id.ll_submit)
	LinearLayout llSubmit;
	@BindView(R.id.tv_del)
	TextView tvDel;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	private CartAdapter mAdapter;
	/**
	 * True means the delete panel is shown and tv_edit reads "完成". False means the checkout panel
	 * is shown and it reads "管理".
	 */
	boolean isEdit;
	/**
	 * Holds the last non-null result from onSuccess. The all-checkbox, delete and submit handlers
	 * do nothing with the list while it is null.
	 */
	private CartList cartList;
	private StringBuilder ids;
	/**
	 * Read from the "type" argument. When true, a back button is shown, and the empty view's
	 * button also finishes the host activity.
	 */
	private boolean type;
	private GoodsBottomPopupView goodsBottomPopupView;
	/**
	 * mGoodsId and mId are set when a spec edit starts. mItemId is set by getspecgoodsSuccess. The
	 * popup callbacks read all three at call time.
	 */
	private String mGoodsId = "";
	private String mId = "";
	private String mItemId = "";

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_cart;
	}

	// FragmentParams 自定义数据需要携带的参数请通过newInstance(主类)方法通过arguments自行携带
	public static Fragment newInstance(boolean type)
	{
		Bundle bundle = new Bundle();
		CartFragment fragment = new CartFragment();
		bundle.putBoolean("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	//隐藏fragment时调用当前fragment会走该方法
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads only when shown, with a presenter, and for a logged-in user. It also forces
		// non-edit mode, so the checkout panel is what appears.
		if (isVisibleToUser && mPresenter != null && App.getInstance().isLogin())
		{
			mPresenter.cartList(true);
			isEdit = false;
			llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
			llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
			tvEdit.setText(isEdit ? "完成" : "管理");
		}
	}

	//接收事件
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventBus(RefreshEvent refreshEvent)
	{
		super.eventBus(refreshEvent);
		switch (refreshEvent.what)
		{
			// Event 10 repeats the same reload and edit-mode reset as becoming visible.
			case 10://rxbus事件加入的更新！
				if (mPresenter != null && App.getInstance().isLogin())
				{
					mPresenter.cartList(true);
					isEdit = false;
					llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
					llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
					tvEdit.setText(isEdit ? "完成" : "管理");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void createPresenter()
	{
		mPresenter.setView(this);
	}

	@Override
	protected void getBundleExtras(Bundle extras)
	{
		if (extras != null)
		{
			// If the key is absent, this defaults to false, which hides the back button.
			type = extras.getBoolean("type", false);
		}
	}

	//具体的实现逻辑
	@Override
	protected void initView()
	{
		StatusBarUtils.setPaddingSmart(getContext(), rlHeader);
		llBack.setVisibility(type ? View.VISIBLE : View.GONE);
		mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecycler.setHasFixedSize(true);
		// Starts with no data. onSuccess fills it through setNewData, and the empty view appears
		// whenever the store list is empty.
		mRecycler.setAdapter(mAdapter = new CartAdapter(null));
		View view = View.inflate(getContext(), R.layout.layout_cart_empty, null);
		mAdapter.setEmptyView(view);
		view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Event 7 is posted on every click. Finishing and role-based navigation happen
				// only when type is true.
				RxBus.getDefault().post(new RefreshEvent(7, null));
				if (type)
				{
					// The role comes from the stored "USERTYPE" value, defaulting to 0. Only 1
					// selects ShopMainActivity for finishOther; any other value selects
					// MainActivity.
					int role = (int) SpUtils.getParam("USERTYPE", 0);
					if (role == 1)
					{
						App.getInstance().finishOther(ShopMainActivity.class);
					}
					else
					{
						App.getInstance().finishOther(MainActivity.class);
					}
					_mActivity.finish();
				}
			}
		});
		mAdapter.setOnCallBack(new CartAdapter.Callback()
		{
			@Override
			public void changeSelected(String id, String storeId, String selected)
			{
				mPresenter.asyncUpdateCart(id, storeId, selected);
			}

			@Override
			public void changeNum(String id, String num)
			{
				mPresenter.cartChangeNum(id, num);
			}

			@Override
			public void onClick(String id, String goods_id, String goodsName, String goodsPrice, String goodsImg)
			{
				// These are stored so the popup callbacks created later in getSpecsSuccess can use
				// the goods id and cart row id.
				mGoodsId = goods_id;
				mId = id;
				mPresenter.getSpecs(mGoodsId, goodsName, goodsPrice, goodsImg);
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
			{
				CartList.CartStoreList cartStoreList = mAdapter.getData().get(position);
				switch (view.getId())
				{
					case R.id.cb_store:
						// Store toggle: sends "5" when the store is currently selected (selected
						// == 1), otherwise "4". The cart row id is empty.
						mPresenter.asyncUpdateCart("", cartStoreList.getStore_id(),
								cartStoreList.getSelected() == 1 ? "5" : "4");
						break;
					default:
						break;
				}
			}
		});
		if (App.getInstance().isLogin())
		{
			mPresenter.cartList(true);
		}
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(RefreshLayout refreshLayout)
			{
				mPresenter.cartList(true);
			}
		});
	}

	@OnClick({R.id.cb_all, R.id.ll_back, R.id.tv_del, R.id.tv_edit, R.id.tv_submit})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.cb_all:
				if (cartList != null)
				{
					// All toggle: sends "0" when all_selected is 1, otherwise "1", with both the
					// row id and the store id empty.
					mPresenter.asyncUpdateCart("", "", cartList.getAll_selected() == 1 ? "0" : "1");
				}
				break;
			case R.id.ll_back:
				_mActivity.finish();
				break;
			case R.id.tv_del:
				if (cartList != null)
				{
					// Collects the ids of selected goods across all stores. For example, selected
					// rows 12 and 15 build "12,15,", and the trailing comma is then removed to
					// give "12,15".
					ids = new StringBuilder();
					String cartId;
					for (CartList.CartStoreList cartStoreList : cartList.getCartstorelist())
					{
						for (GoodsBean goods : cartStoreList.getGoodslist())
						{
							if (goods.getSelected() == 1)
							{
								cartId = goods.getId();
								ids.append(cartId).append(",");
							}
						}
					}
					if (ids.length() > 0)
					{
						ids.delete(ids.length() - 1, ids.length());
						LogUtils.logd("选择删除的购物车id：" + ids);
						deleteDialog(String.valueOf(ids));
					}
					else
					{
						ToastUtil.showShort("购物车中未选中商品");
					}
				}
				// Posted on every delete click, even when the list is null or nothing is selected.
				RxBus.getDefault().post(new RefreshEvent(3, null));
				break;
			case R.id.tv_edit:
				isEdit = !isEdit;
				tvEdit.setText(isEdit ? "完成" : "管理");
				// Only the label changes when the adapter has no rows. The panels are switched
				// only when there is data.
				if (!Utils.isNullOrEmpty(mAdapter.getData()))
				{
					llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
					llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
				}
				break;
			case R.id.tv_submit:
				if (cartList != null)
				{
					ids = new StringBuilder();
					String cartId;
					for (CartList.CartStoreList cartStoreList : cartList.getCartstorelist())
					{
						for (GoodsBean goods : cartStoreList.getGoodslist())
						{
							if (goods.getSelected() == 1)
							{
								cartId = goods.getId();
								ids.append(cartId).append(",");
							}
						}
					}
					// The collected ids are used here only to check that something is selected.
					// The order screen receives empty goodsId and action values.
					if (ids.length() > 0)
					{
						Bundle bundle = new Bundle();
						bundle.putString("goodsId", "");
						bundle.putString("action", "");
						startActivity(ConfirmOrderActivity.class, bundle);
					}
					else
					{
						ToastUtil.showShort("购物车中未选中商品");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onSuccess(CartList locationList)
	{
		// Stops the pull-to-refresh indicator before the null check, so it ends even when no list
		// arrives.
		mRefreshLayout.finishRefresh();
		if (locationList == null)
		{
			return;
		}
		cartList = locationList;
		if (mAdapter != null)
		{
			mAdapter.setNewData(locationList.getCartstorelist());
		}
		cbAll.setChecked(locationList.getAll_selected() == 1);
		tvTotalPrice.setText(locationList.getCartamount());
		if (Utils.isNullOrEmpty(locationList.getCartstorelist()))
		{
			llBottom.setVisibility(View.GONE);
		}
		else
		{
			llBottom.setVisibility(View.VISIBLE);
		}
		// Sums goods_num over every goods row in every store. For example, one store with rows of
		// 2 and 3 and another with a row of 1 gives 6. The sum is posted as event 28 under the key
		// "num".
		int goodsNum = 0;
		if (locationList.getCartstorelist() != null && locationList.getCartstorelist().size() > 0)
		{
			for (int i = 0; i < locationList.getCartstorelist().size(); i++)
			{

				if (locationList.getCartstorelist().get(i).getGoodslist()!=null&&locationList.getCartstorelist().get(i).getGoodslist().size()>0)
				{
					for (int i1 = 0; i1 < locationList.getCartstorelist().get(i).getGoodslist().size(); i1++)
					{
						int goods_num = locationList.getCartstorelist().get(i).getGoodslist().get(i1).getGoods_num();
						goodsNum = goodsNum  + goods_num ;
					}
				}
			}
		}
		// An emptied cart sends 0, which clears the badge.
		Bundle bundle=new Bundle();
		bundle.putInt("num",goodsNum);
		RxBus.getDefault().post(new RefreshEvent(28,bundle));

	}

	@Override
	public void onUpdateCart(UpdateCart updateCart)
	{

	}

	@Override
	public void getSpecsSuccess(List<SpecsBeanItem> specsBeans, String goodsName, String goodsPrice, String goodsImg)
	{
		if (goodsBottomPopupView == null)
		{
			// The popup is built once and reused. Its callbacks read mGoodsId, mId and mItemId
			// when they fire, so a later spec edit uses the current values.
			goodsBottomPopupView = new GoodsBottomPopupView(getContext(), false, specsBeans, goodsName,
					goodsPrice, goodsImg, new GoodsBottomPopupView.CallBack()
			{
				@Override
				public void onCallBack(String num)
				{
					// The num argument is ignored. mItemId stays "" if no getspecgoodsSuccess has
					// arrived since the last change.
					mPresenter.changecartspec(mId, mItemId);
				}

				@Override
				public void onClick(int pos, String specs)
				{
					mPresenter.getspecitem(mGoodsId, specs, pos);
				}

				@Override
				public void getPrice(String ids)
				{
					mPresenter.getspecgoods(mGoodsId, ids);
				}
			});
		}
		else
		{
			// Reuse path: the existing popup is refilled with this goods' specs before being shown
			// again.
			goodsBottomPopupView.toValue1(specsBeans, goodsName, goodsPrice, goodsImg);
		}
		new XPopup.Builder(getContext()).moveUpToKeyboard(true).asCustom(goodsBottomPopupView).show();
	}

	@Override
	public void getspecitemSuccess(List<SpecitemBean> specitemBean, int position)
	{
		if (goodsBottomPopupView != null)
		{
			goodsBottomPopupView.toValue2(specitemBean, position);
		}
	}

	@Override
	public void getspecgoodsSuccess(SpecsValueBean specsValueBean)
	{
		String goodsPrice = StringUtil.isFullDef(specsValueBean.getPrice());
		// Remembered for the confirm callback, which sends it as the new spec to changecartspec.
		mItemId = StringUtil.isFullDef(specsValueBean.getItem_id());
		if (goodsBottomPopupView != null)
		{
			goodsBottomPopupView.setPrice(goodsPrice);
		}
	}

	@Override
	public void getChangeCartspecSuccess()
	{
		// Reloads the cart and clears mItemId, so the next confirm cannot resend this item id.
		mPresenter.cartList(true);
		mItemId = "";
	}

	/**
	 * cartDel runs only on confirm. Either button dismisses the dialog.
	 */
	public void deleteDialog(String idStr)
	{
		CommonDialog commonDialog = new CommonDialog(getContext());
		commonDialog.content("确定删除选中的购物车商品?");
		commonDialog.setOnCallBack(new CommonDialog.OnCallBack()
		{
			@Override
			public void onCancel()
			{
				commonDialog.dismiss();
			}

			@Override
			public void onConfirm()
			{
				mPresenter.cartDel(idStr);
				commonDialog.dismiss();
			}
		});
		commonDialog.show();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads on every resume for a logged-in user, in addition to the visibility and event-10
		// reloads.
		if (App.getInstance().isLogin())
		{
			mPresenter.cartList(true);
		}
	}

}
