package com.bririvan.hisport.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bririvan.hisport.R;

import app.databinding.MainBinding;

/**
 * The launcher screen: three pages in a pager, switched by the bottom navigation.
 */
public class HomeActivity extends AppCompatActivity {
    private static final String[] PAGES = {
            Fragment.class.getName(),
            Fragment.class.getName(),
            Fragment.class.getName(),
    };

    public MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.root), findViewById(R.id.bottom_navigation),
                findViewById(R.id.view_pager));
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), PAGES[position]);
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < PAGES.length; i++) {
                if (binding.bottomNavigation.getMenu().getItem(i) == item) {
                    binding.viewPager.setCurrentItem(i, false);
                }
            }
            return true;
        });
    }
}
