/*
 * Shows a list of documents read from the raw JSON resource cast_list and opens the chosen one in
 * DocumentActivity. onCreateView makes an empty list. initView then hands that list to the adapter
 * and fills it through loadData, all on the UI thread. Each element of the "data" array becomes a
 * DocumentBean built from its id, title, pic and file fields. The back button finishes the host
 * activity. The connect, cast and checked-change callbacks do nothing.
 */
package com.oblafen.shadowplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvebex.da.core.DaStar;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.DocumentActivity;
import com.oblafen.shadowplayer.adapter.DocumentAdapter;
import com.oblafen.shadowplayer.bean.DocumentBean;
import com.oblafen.shadowplayer.callback.ListEventListener;
import com.oblafen.shadowplayer.databinding.FragmentInfoBinding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoFragment extends Fragment implements ListEventListener, View.OnClickListener, DocumentAdapter.CastInfoListener {

    private FragmentInfoBinding mBinding;

    /**
     * The same list object goes to the adapter in initView. loadData adds to it and then notifies
     * the adapter.
     */
    private ArrayList<DocumentBean>documentBeans;

    private DocumentAdapter documentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentInfoBinding.inflate(inflater,container,false);
        // Must exist before initView, because the adapter is built with this list.
        documentBeans = new ArrayList<>();
        initView();

        DaStar.get().getDaBlsAd(this.getActivity(),"hight",90,"containerid","FL_info");

        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.finBtnBack.setOnClickListener(this);
        documentAdapter = new DocumentAdapter(getActivity(),documentBeans);
        documentAdapter.setListener(this);
        mBinding.finDocList.setAdapter(documentAdapter);
        loadData();
    }

    private void loadData() {
        try {
            // The whole resource is read on the UI thread before the view is returned.
            InputStreamReader inputReader = new InputStreamReader(getActivity().getResources().openRawResource(R.raw.cast_list), StandardCharsets.UTF_8);
            BufferedReader bufReader = new BufferedReader(inputReader);

            StringBuilder buffer = new StringBuilder();
            String line;
            // Lines are joined without separators. A line break is only whitespace to JSON, so the
            // parse is unaffected.
            while ((line = bufReader.readLine()) != null)
                buffer.append(line);
            bufReader.close();

            JSONObject jsonObject = new JSONObject(buffer.toString());
            // "data" is read as text and parsed again into an array. Each element is handled the
            // same way at the next step.
            JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
            for (int i=0;i<dataArray.length();i++){
                JSONObject infoObject = new JSONObject(dataArray.getString(i));
                // A missing key or a value of the wrong type throws, which jumps to the catch.
                // Rows already added stay in the list, but notifyDataSetChanged is not reached.
                DocumentBean documentBean = new DocumentBean(infoObject.getInt("id"),infoObject.getString("title"),
                        infoObject.getString("pic"),infoObject.getString("file"));
                documentBeans.add(documentBean);
            }
            documentAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectClick(int position) {

    }

    @Override
    public void onCastClick(int position) {

    }

    @Override
    public void onDocumentClick(int position) {
        // The position indexes documentBeans, the list the adapter shows.
        startActivity(new Intent(getActivity(),DocumentActivity.class)
                .putExtra("title",documentBeans.get(position).getTitle())
                .putExtra("file",documentBeans.get(position).getFile()));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        switch (view.getId()){
            case R.id.fin_btn_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked, int position) {

    }
}
