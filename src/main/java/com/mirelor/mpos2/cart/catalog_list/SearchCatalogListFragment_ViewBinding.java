package com.mirelor.mpos2.cart.catalog_list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import app.common.text.StringHelper;
import app.common.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class SearchCatalogListFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
  public SearchCatalogListFragment target;

  public View searchFilterView;

  public SearchCatalogListFragment_ViewBinding(SearchCatalogListFragment target, View source) {
    super(target, source);

    this.target = target;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, TextDrawable$2.split("qlvm+}lmhzo3>?O`ci6f", 183, 110), TextView.class);
    target.toolbarClear = Utils.findRequiredViewAsType(source, R.id.toolbar_clear_button, BuildConfig$1.equals(-100, 26, "z\u007f5&`>?&#ilx5<Kny7\"-"), TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_filter, TextDrawable$2.split("cy~ju<`!8)!=aRvfa%9qa-9f-ufzq++zb?5Ut}uqu\u000e:2=1-Lzc~e\u0002$6,*=$", 5, 11));
    target.searchFilter = Utils.castView(view, R.id.search_filter, StringDecryptor.a(68, 4, "b!i<px;3a)~3|\u001eul0m>7"), SearchView.class);
    searchFilterView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onSearchFilterFocusChange(hasFocus);
      }
    });
    target.catalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.catalog_list, StringHelper.a("o}:&1`,u`86.b\u007fQ+:=lv`\"\r/tk ", 107, 1961), RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCatalogListFragment target = this.target;
    if (target == null) throw new IllegalStateException(BuildConfig$1.equals(1281, 82, "C:k3 u*l1\"yu<j96!0)r(ih;?"));

    this.target = null;

    target.toolbarTitle = null;
    target.toolbarClear = null;
    target.searchFilter = null;
    target.catalogRecyclerView = null;

    searchFilterView.setOnFocusChangeListener(null);
    searchFilterView = null;

    super.unbind();
  }
}
