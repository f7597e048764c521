create trigger sample_log_check before insert on sample_log
referencing new as new_row
for each row
begin
  if new_row.amount < 0 then
    set new_row.amount = 0;
  end if;
end
